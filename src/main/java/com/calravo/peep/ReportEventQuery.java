/*
 * Defines the ReportEvent GraphQL operation for the Apollo client. Four input values (a token, an
 * event id, a complaint type id and a free text) go out with QUERY_DOCUMENT, and the reply comes
 * back as typed objects. Construction goes through the constructor or Builder.build(), and both
 * end in a Variables instance that supplies the values as a map and as a marshaller. When the
 * reply arrives, Data.Mapper reads the nullable reportEvent object and hands its body to
 * ReportEvent.Mapper, which yields the type name and a nullable Boolean result. The names tokens,
 * eventIds, complainTypeIds and texts are repeated in the document, the map, the marshaller and
 * Data.$responseFields, and must stay identical.
 */
package com.calravo.peep;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportEventQuery implements Query<ReportEventQuery.Data, ReportEventQuery.Data, ReportEventQuery.Variables> {
  /**
   * The same constant for every instance, returned by operationId() whatever the variables are.
   */
  public static final String OPERATION_ID = "9f2afb1d5e7d5dce9e1cac02148e4091d9cf7fdc2606b39013f1ac4903831c2b";

  /**
   * All four variables are declared non-null with !. Each plural variable feeds the singular
   * argument of reportEvent, for example $complainTypeIds to complainTypeId.
   */
  public static final String QUERY_DOCUMENT = "query ReportEvent($tokens:String!, $eventIds:Int!, $complainTypeIds:Int!, $texts:String!) {\n"
      + "  reportEvent(token:$tokens, eventId:$eventIds, complainTypeId:$complainTypeIds, text:$texts) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * Shared by all instances; name() gives the operation name used in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ReportEvent";
    }
  };

  private final Variables variables;

  /**
   * Only the two String values are checked for null. The two ints can't be null and get no range
   * check, so a 0 or negative id is marshalled as given.
   */
  public ReportEventQuery(String tokens, int eventIds, int complainTypeIds, String texts) {
    Utils.checkNotNull(tokens, "tokens == null");
    Utils.checkNotNull(texts, "texts == null");
    variables = new Variables(tokens, eventIds, complainTypeIds, texts);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so returning the argument is enough.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper per call; it holds only a nested ReportEvent.Mapper.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent builder where unset ints default to 0. build() throws when tokens or texts was never
   * set or was set to null.
   */
  public static final class Builder {
    private String tokens;

    private int eventIds;

    private int complainTypeIds;

    private String texts;

    Builder() {
    }

    public Builder tokens(String tokens) {
      this.tokens = tokens;
      return this;
    }

    public Builder eventIds(int eventIds) {
      this.eventIds = eventIds;
      return this;
    }

    public Builder complainTypeIds(int complainTypeIds) {
      this.complainTypeIds = complainTypeIds;
      return this;
    }

    public Builder texts(String texts) {
      this.texts = texts;
      return this;
    }

    public ReportEventQuery build() {
      // The checks run in order, so when both strings are missing the message names tokens.
      Utils.checkNotNull(tokens, "tokens == null");
      Utils.checkNotNull(texts, "texts == null");
      return new ReportEventQuery(tokens, eventIds, complainTypeIds, texts);
    }
  }

  /**
   * Immutable input values for one request, offered to the client in two shapes.
   */
  public static final class Variables extends Operation.Variables {
    private final String tokens;

    private final int eventIds;

    private final int complainTypeIds;

    private final String texts;

    /**
     * An insertion-ordered map, so it lists tokens, eventIds, complainTypeIds, texts in that
     * order; it is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String tokens, int eventIds, int complainTypeIds, String texts) {
      this.tokens = tokens;
      this.eventIds = eventIds;
      this.complainTypeIds = complainTypeIds;
      this.texts = texts;
      this.valueMap.put("tokens", tokens);
      // Both ints are autoboxed to Integer as they enter the Object-valued map.
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("complainTypeIds", complainTypeIds);
      this.valueMap.put("texts", texts);
    }

    public String tokens() {
      return tokens;
    }

    public int eventIds() {
      return eventIds;
    }

    public int complainTypeIds() {
      return complainTypeIds;
    }

    public String texts() {
      return texts;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view of the internal map: reads pass through, and writes throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here are the variable names declared in QUERY_DOCUMENT. Renaming one
          // side without the other would leave a declared variable unsent or send one the document
          // lacks.
          writer.writeString("tokens", tokens);
          writer.writeInt("eventIds", eventIds);
          writer.writeInt("complainTypeIds", complainTypeIds);
          writer.writeString("texts", texts);
        }
      };
    }
  }

  /**
   * Reply root wrapping the single reportEvent field, which is null when the server sends none.
   */
  public static class Data implements Operation.Data {
    /**
     * A four-entry argument map links each reportEvent argument to a variable by name, for example
     * text to texts; the true flag makes the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("reportEvent", "reportEvent", new UnmodifiableMapBuilder<String, Object>(4)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tokens")
        .build())
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventIds")
        .build())
        .put("complainTypeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "complainTypeIds")
        .build())
        .put("text", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "texts")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * A final field, so the accessor and the equality, hash and string methods all see one fixed
     * value.
     */
    final ReportEvent reportEvent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ReportEvent reportEvent) {
      this.reportEvent = reportEvent;
    }

    public ReportEvent reportEvent() {
      return this.reportEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null reportEvent is written as null; otherwise the nested marshaller writes
          // __typename and result inside it.
          writer.writeObject($responseFields[0], reportEvent != null ? reportEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string on first use and reuses it afterwards; concurrent first calls may each
      // build it, with identical text.
      if ($toString == null) {
        $toString = "Data{"
          + "reportEvent=" + reportEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReportEventQuery.Data) {
        ReportEventQuery.Data that = (ReportEventQuery.Data) o;
        // Equal when both reportEvent values are null, or when they are equal by
        // ReportEvent.equals.
        return ((this.reportEvent == null) ? (that.reportEvent == null) : this.reportEvent.equals(that.reportEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoizes the hash behind a boolean flag, since a computed hash of 0 couldn't mark the
      // not-yet-computed state. The hash is written before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With reportEvent null the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (reportEvent == null) ? 0 : reportEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ReportEvent.Mapper reportEventFieldMapper = new ReportEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader turns the nested reader of the reportEvent object into a ReportEvent,
        // through the mapper kept in the field above.
        final ReportEvent reportEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ReportEvent>() {
          @Override
          public ReportEvent read(ResponseReader reader) {
            return reportEventFieldMapper.map(reader);
          }
        });
        return new Data(reportEvent);
      }
    }
  }

  /**
   * Body of the reportEvent reply: the GraphQL type name plus a Boolean result that may be null.
   */
  public static class ReportEvent {
    /**
     * __typename is non-optional (false) and result optional (true); the mapper reads and the
     * marshaller writes in this array order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReportEvent(String __typename, Boolean result) {
      // A null __typename throws, so mapping fails on a reply that omits it; result is taken as
      // is, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReportEvent{"
          + "__typename=" + __typename + ", "
          + "result=" + result
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReportEventQuery.ReportEvent) {
        ReportEventQuery.ReportEvent that = (ReportEventQuery.ReportEvent) o;
        // __typename needs no null check because the constructor forbids null; result is compared
        // null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Fields are mixed in order: multiply by 1000003, XOR __typename's hash, multiply again,
        // then XOR result's hash. Boolean.TRUE contributes 1231, FALSE 1237 and null 0, and the
        // products wrap on int overflow.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReportEvent> {
      @Override
      public ReportEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean gives null for a null or absent result, which the Boolean field accepts.
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new ReportEvent(__typename, result);
      }
    }
  }
}

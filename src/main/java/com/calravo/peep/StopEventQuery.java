/*
 * Describes a GraphQL query named StopEvent that sends an integer event id and a token string, and
 * reads back a nullable stopEvent object holding __typename and a nullable boolean result. Callers
 * create it through the constructor or through Builder, and both reject a null token. Variables
 * holds the arguments, exposes them as a map and writes them through an input marshaller. The
 * Apollo runtime gets a Data.Mapper from responseFieldMapper, which reads stopEvent through
 * StopEvent.Mapper. The marshallers write the same fields back in the order of each
 * $responseFields array.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StopEventQuery implements Query<StopEventQuery.Data, StopEventQuery.Data, StopEventQuery.Variables> {
  public static final String OPERATION_ID = "e61d4eb2fe9a0452f78385f337ee4b69f7bc0e930d6af3ddeb9ddf8dff1a34e6";

  /**
   * The variable names declared here ($eventIds, $toekn) must match the keys written by Variables
   * and the variableName entries in Data.$responseFields. Without that match the runtime cannot
   * bind the arguments, while eventId and token are the argument names the field itself takes.
   */
  public static final String QUERY_DOCUMENT = "query StopEvent($eventIds: Int!, $toekn: String!) {\n"
      + "  stopEvent(eventId:$eventIds, token: $toekn) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StopEvent";
    }
  };

  private final StopEventQuery.Variables variables;

  /**
   * The token is checked before Variables is built, so Variables never holds a null token;
   * eventIds is a primitive, so 0 or negative values pass through unchecked.
   */
  public StopEventQuery(int eventIds, @NotNull String toekn) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new StopEventQuery.Variables(eventIds, toekn);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StopEventQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<StopEventQuery.Data> responseFieldMapper() {
    return new StopEventQuery.Data.Mapper();
  }

  @Override
  public StopEventQuery.Data wrapData(StopEventQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class StopEvent {
    /**
     * Position matters: marshaller and Mapper index this array, 0 for __typename (not optional)
     * and 1 for result (optional, so it may be null).
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean result;

    public StopEvent(@NotNull String __typename, @Nullable Boolean result) {
      // The mapper passes whatever the reader returned, so a response without __typename fails
      // here with a null check error.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean result() {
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
      // Lazily cached; two threads may both build it, but all fields are final, so both get equal
      // strings.
      if ($toString == null) {
        $toString = "StopEvent{"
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
      if (o instanceof StopEvent) {
        StopEvent that = (StopEvent) o;
        // __typename can be dereferenced directly because the constructor rejects null; result
        // needs the null branch.
        return (this.__typename.equals(that.__typename))
         && (this.result == null ? that.result == null : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is kept because a real hash can be 0. Example with result null: h =
      // 1000003, XOR the typename hash, multiply by 1000003, then XOR 0; Boolean.TRUE would XOR
      // 1231 instead.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<StopEvent> {
      @Override
      public StopEvent map(ResponseReader reader) {
        // Reads follow the same order and descriptors as the marshaller, keeping the round trip
        // symmetric.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new StopEvent(__typename, result);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument value is a map of kind Variable and variableName, which tells the runtime to
     * take the value from Variables by that name; the trailing true marks stopEvent optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("stopEvent", "stopEvent", new UnmodifiableMapBuilder<String, Object>(2)
          .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "eventIds")
          .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "toekn")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable StopEvent stopEvent;

    public Data(@Nullable StopEvent stopEvent) {
      this.stopEvent = stopEvent;
    }

    public @Nullable StopEvent stopEvent() {
      return this.stopEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null stopEvent is written as a null object rather than asking it for a marshaller.
          writer.writeObject($responseFields[0], stopEvent != null ? stopEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "stopEvent=" + stopEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StopEventQuery.Data) {
        StopEventQuery.Data that = (StopEventQuery.Data) o;
        return (this.stopEvent == null ? that.stopEvent == null : this.stopEvent.equals(that.stopEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with stopEvent null, h stays 1 * 1000003 = 1000003, so every empty Data hashes
        // alike, matching equals.
        h ^= (stopEvent == null) ? 0 : stopEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<StopEventQuery.Data> {
      /**
       * One nested mapper per Data.Mapper is reused for every read it performs.
       */
      final StopEvent.Mapper stopEventFieldMapper = new StopEvent.Mapper();

      @Override
      public StopEventQuery.Data map(ResponseReader reader) {
        // The nested reader is handed to StopEvent.Mapper; whatever the reader returns is stored
        // as-is, since Data accepts null.
        final StopEvent stopEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<StopEvent>() {
          @Override
          public StopEvent read(ResponseReader reader) {
            return stopEventFieldMapper.map(reader);
          }
        });
        return new StopEventQuery.Data(stopEvent);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int eventIds;

    private final @NotNull String toekn;

    /**
     * Insertion order keeps eventIds before toekn, and transient keeps it out of Java
     * serialization; the keys must match the document's variable names.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int eventIds, @NotNull String toekn) {
      this.eventIds = eventIds;
      this.toekn = toekn;
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("toekn", toekn);
    }

    public int eventIds() {
      return eventIds;
    }

    public @NotNull String toekn() {
      return toekn;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map stays in step with the final fields.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written keys and types (Int, String) must match the document's declaration ($eventIds:
          // Int!, $toekn: String!).
          writer.writeInt("eventIds", eventIds);
          writer.writeString("toekn", toekn);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Left unset, eventIds is 0 and is sent as such; toekn stays null until set.
     */
    private int eventIds;

    private @NotNull String toekn;

    Builder() {
    }

    public Builder eventIds(final int eventIds) {
      this.eventIds = eventIds;
      return this;
    }

    public Builder toekn(final @NotNull String toekn) {
      this.toekn = toekn;
      return this;
    }

    public StopEventQuery build() {
      // build throws if toekn was never set, so a Builder cannot yield a query with a null token.
      Utils.checkNotNull(toekn, "toekn == null");
      return new StopEventQuery(eventIds, toekn);
    }
  }
}

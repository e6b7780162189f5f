/*
 * Models the RestoreTrashedEvent GraphQL operation for the Apollo client. An integer event id and
 * a token string are sent with QUERY_DOCUMENT, and the restoreArchivedEvent reply is read into
 * typed objects. The constructor and Builder both lead to Variables, which holds the two values
 * and writes them as eventIds and toekn. Data.Mapper reads the optional restoreArchivedEvent
 * object and delegates it to RestoreArchivedEvent.Mapper, which reads the type name and a nullable
 * Integer id. The names eventIds and toekn must match across the document, the map, the marshaller
 * and the argument map in Data.$responseFields.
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

public final class RestoreTrashedEventQuery implements Query<RestoreTrashedEventQuery.Data, RestoreTrashedEventQuery.Data, RestoreTrashedEventQuery.Variables> {
  /**
   * The same constant for every instance, returned by operationId() regardless of the variables.
   */
  public static final String OPERATION_ID = "8abdf48f9389e752c98a714f2688e2789ff6c4688390bec4c9620f2d3e90a351";

  /**
   * The operation is named RestoreTrashedEvent but selects the field restoreArchivedEvent. It
   * passes $eventIds as eventId and $toekn as token, and asks for __typename and id.
   */
  public static final String QUERY_DOCUMENT = "query RestoreTrashedEvent($eventIds:Int!, $toekn:String!) {\n"
      + "  restoreArchivedEvent(eventId:$eventIds, token:$toekn) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Shared OperationName whose name() returns the name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RestoreTrashedEvent";
    }
  };

  private final Variables variables;

  /**
   * Only toekn is null-checked; eventIds is a primitive and passes without any range check.
   */
  public RestoreTrashedEventQuery(int eventIds, String toekn) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(eventIds, toekn);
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
   * Data is both the raw and the wrapped type here, so no conversion is done.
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
   * Each call yields a new Data.Mapper holding its own nested RestoreArchivedEvent.Mapper.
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
   * Fluent builder where eventIds is 0 unless set; build() throws if toekn was never set.
   */
  public static final class Builder {
    private int eventIds;

    private String toekn;

    Builder() {
    }

    public Builder eventIds(int eventIds) {
      this.eventIds = eventIds;
      return this;
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public RestoreTrashedEventQuery build() {
      // The same null check as the constructor, run first so the builder fails before
      // construction.
      Utils.checkNotNull(toekn, "toekn == null");
      return new RestoreTrashedEventQuery(eventIds, toekn);
    }
  }

  /**
   * Immutable pair of request values, offered as a map and through a marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final int eventIds;

    private final String toekn;

    /**
     * LinkedHashMap keeps eventIds before toekn; transient excludes the map from Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int eventIds, String toekn) {
      this.eventIds = eventIds;
      this.toekn = toekn;
      // eventIds is boxed to Integer for the Object-valued map, and the key is the variable name,
      // not the argument name eventId.
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("toekn", toekn);
    }

    public int eventIds() {
      return eventIds;
    }

    public String toekn() {
      return toekn;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view: callers can read the values, but writes throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written must match the $eventIds and $toekn declarations in QUERY_DOCUMENT,
          // typed Int! and String! respectively.
          writer.writeInt("eventIds", eventIds);
          writer.writeString("toekn", toekn);
        }
      };
    }
  }

  /**
   * Reply root carrying the restoreArchivedEvent object, which is null when absent.
   */
  public static class Data implements Operation.Data {
    /**
     * Two arguments: eventId reads the variable eventIds and token reads the variable toekn; true
     * makes the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("restoreArchivedEvent", "restoreArchivedEvent", new UnmodifiableMapBuilder<String, Object>(2)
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

    final RestoreArchivedEvent restoreArchivedEvent;

    /**
     * Lazily built string; the final fields keep it accurate after caching.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RestoreArchivedEvent restoreArchivedEvent) {
      this.restoreArchivedEvent = restoreArchivedEvent;
    }

    public RestoreArchivedEvent restoreArchivedEvent() {
      return this.restoreArchivedEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing object; otherwise RestoreArchivedEvent's marshaller writes
          // __typename and id.
          writer.writeObject($responseFields[0], restoreArchivedEvent != null ? restoreArchivedEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "restoreArchivedEvent=" + restoreArchivedEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RestoreTrashedEventQuery.Data) {
        RestoreTrashedEventQuery.Data that = (RestoreTrashedEventQuery.Data) o;
        // Equality depends only on restoreArchivedEvent, compared null-safely.
        return ((this.restoreArchivedEvent == null) ? (that.restoreArchivedEvent == null) : this.restoreArchivedEvent.equals(that.restoreArchivedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A flag marks the cached hash because 0 is a valid hash value. The hash is stored before
      // the flag, so readers that see the flag get the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null restoreArchivedEvent the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (restoreArchivedEvent == null) ? 0 : restoreArchivedEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RestoreArchivedEvent.Mapper restoreArchivedEventFieldMapper = new RestoreArchivedEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader converts the nested reader into a RestoreArchivedEvent using the reused
        // mapper from the field above.
        final RestoreArchivedEvent restoreArchivedEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RestoreArchivedEvent>() {
          @Override
          public RestoreArchivedEvent read(ResponseReader reader) {
            return restoreArchivedEventFieldMapper.map(reader);
          }
        });
        return new Data(restoreArchivedEvent);
      }
    }
  }

  /**
   * Body of the reply: the GraphQL type name and an Integer id that may be null.
   */
  public static class RestoreArchivedEvent {
    /**
     * __typename is required (false) and id optional (true); this array order is the read and
     * write order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RestoreArchivedEvent(String __typename, Integer id) {
      // A null type name throws, so mapping a reply without __typename fails; a null id is kept.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is passed as the boxed Integer, null included.
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RestoreArchivedEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RestoreTrashedEventQuery.RestoreArchivedEvent) {
        RestoreTrashedEventQuery.RestoreArchivedEvent that = (RestoreTrashedEventQuery.RestoreArchivedEvent) o;
        // __typename needs no null check; id is compared null-safely with Integer.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // An Integer's hash is its int value, so for id 7 the final step XORs 7 into the product;
        // a null id contributes 0.
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RestoreArchivedEvent> {
      @Override
      public RestoreArchivedEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns null for a missing or null id, which the Integer field accepts.
        final Integer id = reader.readInt($responseFields[1]);
        return new RestoreArchivedEvent(__typename, id);
      }
    }
  }
}

/*
 * Wraps a GraphQL operation named DeleteEvent for the Apollo client. It carries an event id, a
 * token and a force flag as variables of QUERY_DOCUMENT, and maps the reply's deleteEvent object
 * to a nullable Boolean result. Callers build an instance through the constructor or the Builder.
 * The client then reads operationId, queryDocument and variables, and passes the response reader
 * to responseFieldMapper, whose Data.Mapper hands the nested object to DeleteEvent.Mapper. Each
 * $responseFields array fixes field order, and marshallers and mappers index it by position; Data
 * and DeleteEvent hold final fields and cache their toString and hashCode.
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

public final class DeleteEventQuery implements Query<DeleteEventQuery.Data, DeleteEventQuery.Data, DeleteEventQuery.Variables> {
  /**
   * Returned by operationId(); Apollo can send this identifier in place of the document text for
   * persisted queries, so it has to stay matched to QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "1cc7ff783154fa7cd092013e798956207f46a2c7cda2f18d6a3e1a10ea7b7783";

  /**
   * The declared variables $eventIds, $toekn and $isForce must match the keys written by
   * Variables.marshaller and the variableName entries in Data.$responseFields. The selected
   * __typename and result match DeleteEvent.$responseFields in the same order.
   */
  public static final String QUERY_DOCUMENT = "query DeleteEvent($eventIds:Int!, $toekn:String!, $isForce:Boolean!) {\n"
      + "  deleteEvent(eventId:$eventIds, token:$toekn, isForce:$isForce) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance serves every query object, since the name never changes.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteEvent";
    }
  };

  private final Variables variables;

  /**
   * Only toekn is checked, because the int and boolean arguments cannot be null; the Variables
   * object is built once and returned by every variables() call.
   */
  public DeleteEventQuery(int eventIds, String toekn, boolean isForce) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(eventIds, toekn, isForce);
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
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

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
   * Fields start at 0, null and false. build() throws only when toekn was never set, so an unset
   * eventIds is sent as 0 and an unset isForce as false.
   */
  public static final class Builder {
    private int eventIds;

    private String toekn;

    private boolean isForce;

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

    public Builder isForce(boolean isForce) {
      this.isForce = isForce;
      return this;
    }

    public DeleteEventQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      return new DeleteEventQuery(eventIds, toekn, isForce);
    }
  }

  /**
   * Keeps each value twice: in typed fields for the marshaller and in valueMap keyed by GraphQL
   * variable name for the client's generic access.
   */
  public static final class Variables extends Operation.Variables {
    private final int eventIds;

    private final String toekn;

    private final boolean isForce;

    /**
     * LinkedHashMap keeps insertion order eventIds, toekn, isForce; transient, so it is not part
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int eventIds, String toekn, boolean isForce) {
      this.eventIds = eventIds;
      this.toekn = toekn;
      this.isForce = isForce;
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("isForce", isForce);
    }

    public int eventIds() {
      return eventIds;
    }

    public String toekn() {
      return toekn;
    }

    public boolean isForce() {
      return isForce;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under the exact name declared in QUERY_DOCUMENT; a different name
      // would leave the server variable unbound.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("eventIds", eventIds);
          writer.writeString("toekn", toekn);
          writer.writeBoolean("isForce", isForce);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single top-level field: response name and field name deleteEvent, arguments eventId, token
     * and isForce bound by variableName to the query variables, nullable (true), and no
     * conditions. Index 0 is used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteEvent", "deleteEvent", new UnmodifiableMapBuilder<String, Object>(3)
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventIds")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("isForce", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isForce")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the nullable deleteEvent field.
     */
    final DeleteEvent deleteEvent;

    /**
     * volatile makes a cached value visible to other threads; two threads may both build it, but
     * they build equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DeleteEvent deleteEvent) {
      this.deleteEvent = deleteEvent;
    }

    public DeleteEvent deleteEvent() {
      return this.deleteEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for a missing object instead of skipping the field.
          writer.writeObject($responseFields[0], deleteEvent != null ? deleteEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteEvent=" + deleteEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteEventQuery.Data) {
        DeleteEventQuery.Data that = (DeleteEventQuery.Data) o;
        return ((this.deleteEvent == null) ? (that.deleteEvent == null) : this.deleteEvent.equals(that.deleteEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With deleteEvent null, h = 1 * 1000003 ^ 0 = 1000003; the flag is needed because a real
      // hash may itself be 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteEvent == null) ? 0 : deleteEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteEvent.Mapper deleteEventFieldMapper = new DeleteEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader for the deleteEvent object is handed to the reused DeleteEvent.Mapper.
        final DeleteEvent deleteEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteEvent>() {
          @Override
          public DeleteEvent read(ResponseReader reader) {
            return deleteEventFieldMapper.map(reader);
          }
        });
        return new Data(deleteEvent);
      }
    }
  }

  public static class DeleteEvent {
    /**
     * __typename is declared non-null (false) and result nullable (true); index 0 and 1 are read
     * and written in this order.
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

    public DeleteEvent(String __typename, Boolean result) {
      // A reply missing __typename fails here with NullPointerException, because the Mapper passes
      // along whatever readString returns.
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
          // result is a Boolean and may be null, matching its nullable field declaration.
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteEvent{"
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
      if (o instanceof DeleteEventQuery.DeleteEvent) {
        DeleteEventQuery.DeleteEvent that = (DeleteEventQuery.DeleteEvent) o;
        // __typename is dereferenced directly because the constructor never lets it be null.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with result null: h = 1000003 ^ typenameHash, then h = h * 1000003 ^ 0; int
      // multiplication wraps on overflow, as Java defines.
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

    public static final class Mapper implements ResponseFieldMapper<DeleteEvent> {
      @Override
      public DeleteEvent map(ResponseReader reader) {
        // Reads follow $responseFields order, __typename then result, to match the selection.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new DeleteEvent(__typename, result);
      }
    }
  }
}

/*
 * Describes the GraphQL RateEvent operation for the Apollo client. It sends a string token, an
 * integer event id and a double rating with QUERY_DOCUMENT, and parses the reply into typed
 * objects. A caller builds an instance through the constructor or Builder, and both hand the three
 * values to Variables. Variables supplies them as a map and through a marshaller when the request
 * is written. On reply, responseFieldMapper supplies Data.Mapper, which reads the nullable
 * rateEvent object and delegates its fields to RateEvent.Mapper. The variable names tokens,
 * eventIds and ratings must match in the document, the value map, the marshaller and the argument
 * maps in Data.$responseFields.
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

public final class RateEventQuery implements Query<RateEventQuery.Data, RateEventQuery.Data, RateEventQuery.Variables> {
  /**
   * Constant returned by operationId() for every instance, whatever the variables hold.
   */
  public static final String OPERATION_ID = "9a64901d87ad300d6d60cb24b9eb8e8d689736e57dbe7a42ee5b5217f3895b62";

  /**
   * All three variables are declared non-null with the ! suffix and reach the rateEvent field
   * under different argument names: token, eventId and rating. The selection asks for __typename
   * and result, the two fields RateEvent reads back.
   */
  public static final String QUERY_DOCUMENT = "query RateEvent($tokens:String!, $eventIds:Int!, $ratings:Float!) {\n"
      + "  rateEvent(token:$tokens, eventId:$eventIds, rating:$ratings) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * One anonymous OperationName shared by all instances; name() returns the operation name as
   * written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RateEvent";
    }
  };

  private final Variables variables;

  /**
   * Throws with the message tokens == null before building Variables. eventIds and ratings are
   * primitives, so they can't be null, and neither gets a range check.
   */
  public RateEventQuery(String tokens, int eventIds, double ratings) {
    Utils.checkNotNull(tokens, "tokens == null");
    variables = new Variables(tokens, eventIds, ratings);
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
   * The raw and wrapped data types are both Data, so no wrapping is needed and the same object
   * comes back.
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
   * Creates a new Data.Mapper on each call; the mapper holds no per-response state beyond its
   * nested RateEvent.Mapper.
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
   * Mutable, fluent collector of the variables. Unset fields keep Java defaults, so eventIds
   * becomes 0 and ratings 0.0 unless their setters are called, while an unset tokens makes build()
   * throw.
   */
  public static final class Builder {
    private String tokens;

    private int eventIds;

    private double ratings;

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

    public Builder ratings(double ratings) {
      this.ratings = ratings;
      return this;
    }

    public RateEventQuery build() {
      // Fails here with the builder's own check; the constructor then repeats the same check.
      Utils.checkNotNull(tokens, "tokens == null");
      return new RateEventQuery(tokens, eventIds, ratings);
    }
  }

  /**
   * Immutable holder of the three input values, exposed both as a name-keyed map and as a
   * marshaller that writes them one by one.
   */
  public static final class Variables extends Operation.Variables {
    private final String tokens;

    private final int eventIds;

    private final double ratings;

    /**
     * LinkedHashMap keeps put order, so iteration yields tokens, eventIds, ratings; transient
     * keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String tokens, int eventIds, double ratings) {
      this.tokens = tokens;
      this.eventIds = eventIds;
      this.ratings = ratings;
      // The int and double are boxed to Integer and Double in the map, and the keys are the
      // document's variable names, not the server's argument names.
      this.valueMap.put("tokens", tokens);
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("ratings", ratings);
    }

    public String tokens() {
      return tokens;
    }

    public int eventIds() {
      return eventIds;
    }

    public double ratings() {
      return ratings;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map: lookups pass through, while put or remove
      // throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each value goes through the writer method that matches its declared GraphQL type:
          // String, Int, and Float via writeDouble.
          writer.writeString("tokens", tokens);
          writer.writeInt("eventIds", eventIds);
          writer.writeDouble("ratings", ratings);
        }
      };
    }
  }

  /**
   * Top-level reply object holding the single rateEvent result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links token, eventId and rating to the variables tokens, eventIds and
     * ratings by name. The true flag marks the field optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("rateEvent", "rateEvent", new UnmodifiableMapBuilder<String, Object>(3)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tokens")
        .build())
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventIds")
        .build())
        .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ratings")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final RateEvent rateEvent;

    /**
     * Cached toString text; the fields are final, so cached text never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RateEvent rateEvent) {
      this.rateEvent = rateEvent;
    }

    public RateEvent rateEvent() {
      return this.rateEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when rateEvent is absent; otherwise RateEvent's own marshaller writes the
          // nested fields.
          writer.writeObject($responseFields[0], rateEvent != null ? rateEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "rateEvent=" + rateEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RateEventQuery.Data) {
        RateEventQuery.Data that = (RateEventQuery.Data) o;
        // Equal when both rateEvent values are null, or when they are equal by RateEvent.equals.
        return ((this.rateEvent == null) ? (that.rateEvent == null) : this.rateEvent.equals(that.rateEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag marks the cached hash instead of testing $hashCode for 0, since 0 is a
      // possible result. $hashCode is stored before the flag, so a thread that sees the flag set
      // also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with rateEvent null, h is 1 * 1000003 = 1000003, and 1000003 ^ 0 leaves 1000003
        // as the cached result.
        h ^= (rateEvent == null) ? 0 : rateEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RateEvent.Mapper rateEventFieldMapper = new RateEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader builds a RateEvent from the nested reader for the rateEvent entry,
        // using the mapper instance kept in the field above.
        final RateEvent rateEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RateEvent>() {
          @Override
          public RateEvent read(ResponseReader reader) {
            return rateEventFieldMapper.map(reader);
          }
        });
        return new Data(rateEvent);
      }
    }
  }

  /**
   * Selected fields of the rateEvent reply: the GraphQL type name and a nullable Boolean result.
   */
  public static class RateEvent {
    /**
     * __typename is marked required (false) and result optional (true). This array order is the
     * order the mapper reads and the marshaller writes.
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

    public RateEvent(String __typename, Boolean result) {
      // Throws on a missing type name, so a reply without __typename fails when mapped; result may
      // stay null.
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
        $toString = "RateEvent{"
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
      if (o instanceof RateEventQuery.RateEvent) {
        RateEventQuery.RateEvent that = (RateEventQuery.RateEvent) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // result uses a null-safe check.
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
        // Each field is folded in by multiplying by 1000003 and XORing its hash, and the product
        // wraps around on int overflow. A TRUE result adds 1231 through the last XOR, FALSE adds
        // 1237 and null adds 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RateEvent> {
      @Override
      public RateEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean yields null when result is null or absent, which the Boolean field accepts.
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new RateEvent(__typename, result);
      }
    }
  }
}

/*
 * Describes one GraphQL query, AddCamByPin, for the Apollo client: its two string arguments are
 * checked non-null, held in Variables, and written into the request by Variables.marshaller, while
 * QUERY_DOCUMENT and OPERATION_ID identify the operation. The response comes back through
 * Data.Mapper, which reads the applyOtpForCameraAccessRequest object and hands its fields to
 * ApplyOtpForCameraAccessRequest.Mapper, producing an immutable Data tree. The names toekn and
 * pins tie three places together: the $-variables in QUERY_DOCUMENT, the Variables keys, and the
 * variableName entries in Data.$responseFields, so all three must change together. Response
 * objects can be written back out through their marshallers, and they memoize toString and
 * hashCode.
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

public final class AddCamByPinQuery implements Query<AddCamByPinQuery.Data, AddCamByPinQuery.Data, AddCamByPinQuery.Variables> {
  public static final String OPERATION_ID = "c4d625f7e4248343369d4484f1bb8775fcf953abc3e5cdd2fc9b4b7c103a5e02";

  /**
   * The variables declared here, $toekn and $pins, must match the keys used in Variables and the
   * variableName entries in Data.$responseFields. The selection asks for __typename and result,
   * which ApplyOtpForCameraAccessRequest reads in that order.
   */
  public static final String QUERY_DOCUMENT = "query AddCamByPin($toekn:String!, $pins:String!) {\n"
      + "  applyOtpForCameraAccessRequest(token:$toekn, pin:$pins) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddCamByPin";
    }
  };

  private final Variables variables;

  /**
   * Utils.checkNotNull throws NullPointerException with the given message when an argument is
   * null, so Variables is only built from two non-null strings. Empty strings are not checked.
   */
  public AddCamByPinQuery(String toekn, String pins) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(pins, "pins == null");
    variables = new Variables(toekn, pins);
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
   * Both fields start null. build() repeats the constructor's null checks, so a skipped setter is
   * reported from build().
   */
  public static final class Builder {
    private String toekn;

    private String pins;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder pins(String pins) {
      this.pins = pins;
      return this;
    }

    public AddCamByPinQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(pins, "pins == null");
      return new AddCamByPinQuery(toekn, pins);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final String pins;

    /**
     * Iteration order follows insertion, toekn then pins, and valueMap() reports the variables in
     * that order. The map is transient, so it is left out of Java serialization, while the two
     * final fields still hold the values.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, String pins) {
      this.toekn = toekn;
      this.pins = pins;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("pins", pins);
    }

    public String toekn() {
      return toekn;
    }

    public String pins() {
      return pins;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Gives a read-only view of the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys are the names the request binds to the query's $toekn and $pins
          // declarations, so they must match QUERY_DOCUMENT exactly.
          writer.writeString("toekn", toekn);
          writer.writeString("pins", pins);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Has a single entry: the object field, whose arguments token and pin are bound by name to the
     * variables toekn and pins. The field is marked optional (true), so a null object in the
     * response is allowed and Data stores null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("applyOtpForCameraAccessRequest", "applyOtpForCameraAccessRequest", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("pin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pins")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ApplyOtpForCameraAccessRequest applyOtpForCameraAccessRequest;

    /**
     * Caches the toString text. Every field is final, so the cached text never goes out of date.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because a computed hash of 0 could not otherwise be told apart from
     * a hash that has not been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ApplyOtpForCameraAccessRequest applyOtpForCameraAccessRequest) {
      this.applyOtpForCameraAccessRequest = applyOtpForCameraAccessRequest;
    }

    public ApplyOtpForCameraAccessRequest applyOtpForCameraAccessRequest() {
      return this.applyOtpForCameraAccessRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written as null instead of calling marshaller() on a null
          // reference.
          writer.writeObject($responseFields[0], applyOtpForCameraAccessRequest != null ? applyOtpForCameraAccessRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use. They produce the same text, and the
      // volatile write makes the stored reference visible to other threads.
      if ($toString == null) {
        $toString = "Data{"
          + "applyOtpForCameraAccessRequest=" + applyOtpForCameraAccessRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddCamByPinQuery.Data) {
        AddCamByPinQuery.Data that = (AddCamByPinQuery.Data) o;
        return ((this.applyOtpForCameraAccessRequest == null) ? (that.applyOtpForCameraAccessRequest == null) : this.applyOtpForCameraAccessRequest.equals(that.applyOtpForCameraAccessRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null field the result is (1 * 1000003) ^ 0 = 1000003; otherwise the nested
        // object's hash is XORed into 1000003.
        h *= 1000003;
        h ^= (applyOtpForCameraAccessRequest == null) ? 0 : applyOtpForCameraAccessRequest.hashCode();
        // The value is stored before the volatile flag is set, so any thread that sees
        // $hashCodeMemoized as true also sees the stored $hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused on every map call; it holds no state.
       */
      final ApplyOtpForCameraAccessRequest.Mapper applyOtpForCameraAccessRequestFieldMapper = new ApplyOtpForCameraAccessRequest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the object's sub-reader to the nested mapper. Because
        // the field is optional, a null object can reach the Data constructor, which accepts it.
        final ApplyOtpForCameraAccessRequest applyOtpForCameraAccessRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ApplyOtpForCameraAccessRequest>() {
          @Override
          public ApplyOtpForCameraAccessRequest read(ResponseReader reader) {
            return applyOtpForCameraAccessRequestFieldMapper.map(reader);
          }
        });
        return new Data(applyOtpForCameraAccessRequest);
      }
    }
  }

  public static class ApplyOtpForCameraAccessRequest {
    /**
     * Index order matters: both the mapper and the marshaller use index 0 for __typename and index
     * 1 for result. __typename is required and result is optional, which matches the constructor
     * checking only __typename.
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

    public ApplyOtpForCameraAccessRequest(String __typename, Boolean result) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step. A
      // response without __typename fails here with NullPointerException, while a null result is
      // kept.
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
        $toString = "ApplyOtpForCameraAccessRequest{"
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
      if (o instanceof AddCamByPinQuery.ApplyOtpForCameraAccessRequest) {
        AddCamByPinQuery.ApplyOtpForCameraAccessRequest that = (AddCamByPinQuery.ApplyOtpForCameraAccessRequest) o;
        // __typename is known to be non-null from the constructor, so it is compared directly;
        // result may be null and gets a null-aware comparison.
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
        // Worked example: for result Boolean.TRUE and t = __typename.hashCode(), h = ((1000003 ^
        // t) * 1000003) ^ 1231. Overflow in the int multiplication wraps silently.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ApplyOtpForCameraAccessRequest> {
      @Override
      public ApplyOtpForCameraAccessRequest map(ResponseReader reader) {
        // Reads use the same $responseFields entries as the marshaller, so field names line up in
        // both directions.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new ApplyOtpForCameraAccessRequest(__typename, result);
      }
    }
  }
}

/*
 * Describes one GraphQL query that asks the server for a camera-access one-time code. It bundles
 * the query text, its four required variables and the typed shape of the reply. Callers build an
 * instance through the constructor or the Builder, and both reject null inputs; the inputs are
 * stored once in a Variables object. The client sends queryDocument() with Variables.marshaller(),
 * then uses responseFieldMapper() to turn the reply into Data, which holds a nested
 * GetOtpForCameraAccessRequest. Both response classes keep field descriptors in static arrays that
 * the reading and writing code index by position, so the arrays, mappers and marshallers must stay
 * in the same order.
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

public final class GetCamAccessOtpQuery implements Query<GetCamAccessOtpQuery.Data, GetCamAccessOtpQuery.Data, GetCamAccessOtpQuery.Variables> {
  /**
   * Constant identifier handed back by operationId(); it is paired with QUERY_DOCUMENT, and this
   * class never derives it from the text.
   */
  public static final String OPERATION_ID = "dc79b973355824d3368699d4ab753aefb3a6e2cacb9eeb0997e7735e15db29e8";

  /**
   * The variable names declared here ($toekn, $cameraIdss, $names, $phoneEmail) are the same keys
   * that Variables puts in its map and marshaller, and the same variableName entries in
   * Data.$responseFields. Renaming one without the others leaves a variable unbound. The selected
   * fields __typename, result and pin match GetOtpForCameraAccessRequest.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "query GetCamAccessOtp($toekn:String!, $cameraIdss:[Int]!, $names:String!, $phoneEmail:String!) {\n"
      + "  getOtpForCameraAccessRequest(token:$toekn, cameraIds:$cameraIdss, name:$names, phoneOrEmail:$phoneEmail) {\n"
      + "    __typename\n"
      + "    result\n"
      + "    pin\n"
      + "  }\n"
      + "}";

  /**
   * Single shared name instance reported by name(); the string matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCamAccessOtp";
    }
  };

  private final Variables variables;

  /**
   * Rejects any null argument through Utils.checkNotNull, since every variable in the query is
   * declared non-null (String! and [Int]!). The id list itself is checked, but its elements are
   * not.
   */
  public GetCamAccessOtpQuery(String toekn, List<Integer> cameraIdss, String names, String phoneEmail) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(cameraIdss, "cameraIdss == null");
    Utils.checkNotNull(names, "names == null");
    Utils.checkNotNull(phoneEmail, "phoneEmail == null");
    variables = new Variables(toekn, cameraIdss, names, phoneEmail);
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
    // Returns a fresh mapper on each call; it carries the nested mapper that Data.Mapper delegates
    // to.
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
   * Mutable staging area: setters may be called in any order and more than once, with the last
   * value winning, and nothing is checked until build().
   */
  public static final class Builder {
    private String toekn;

    private List<Integer> cameraIdss;

    private String names;

    private String phoneEmail;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder cameraIdss(List<Integer> cameraIdss) {
      this.cameraIdss = cameraIdss;
      return this;
    }

    public Builder names(String names) {
      this.names = names;
      return this;
    }

    public Builder phoneEmail(String phoneEmail) {
      this.phoneEmail = phoneEmail;
      return this;
    }

    /**
     * A builder with any setter skipped cannot produce a query; the constructor then runs the same
     * checks again.
     */
    public GetCamAccessOtpQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(cameraIdss, "cameraIdss == null");
      Utils.checkNotNull(names, "names == null");
      Utils.checkNotNull(phoneEmail, "phoneEmail == null");
      return new GetCamAccessOtpQuery(toekn, cameraIdss, names, phoneEmail);
    }
  }

  /**
   * Holds the four inputs twice: as typed fields for the getters and the marshaller, and in a map
   * keyed by the GraphQL variable names for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final List<Integer> cameraIdss;

    private final String names;

    private final String phoneEmail;

    /**
     * LinkedHashMap keeps keys in the order the constructor puts them, so valueMap() iterates
     * toekn, cameraIdss, names, phoneEmail. Transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, List<Integer> cameraIdss, String names, String phoneEmail) {
      this.toekn = toekn;
      this.cameraIdss = cameraIdss;
      this.names = names;
      this.phoneEmail = phoneEmail;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIdss", cameraIdss);
      this.valueMap.put("names", names);
      this.valueMap.put("phoneEmail", phoneEmail);
    }

    public String toekn() {
      return toekn;
    }

    public List<Integer> cameraIdss() {
      return cameraIdss;
    }

    public String names() {
      return names;
    }

    public String phoneEmail() {
      return phoneEmail;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view, so callers cannot add or drop variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("toekn", toekn);
          // Writes the id list one element at a time as ints. For example, [4, 9] becomes two
          // writeInt calls in that order, and an empty list writes an empty GraphQL list.
          writer.writeList("cameraIdss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Integer $item : cameraIdss) {
                listItemWriter.writeInt($item);
              }
            }
          });
          writer.writeString("names", names);
          writer.writeString("phoneEmail", phoneEmail);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the top-level field, recording that each argument is bound by name to
     * a query variable (kind Variable). The true flag marks the field nullable, which is why Data
     * accepts and writes a null child. Index 0 is what both marshaller() and Mapper.map() read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getOtpForCameraAccessRequest", "getOtpForCameraAccessRequest", new UnmodifiableMapBuilder<String, Object>(4)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("cameraIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cameraIdss")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "names")
        .build())
        .put("phoneOrEmail", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phoneEmail")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetOtpForCameraAccessRequest getOtpForCameraAccessRequest;

    /**
     * Lazy caches: toString and hashCode are computed on first use and then reused, which holds
     * because the wrapped field is final. The memo flag is written after the hash, so a thread
     * that sees the flag also sees the value; two threads may both compute it, but they get the
     * same number.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetOtpForCameraAccessRequest getOtpForCameraAccessRequest) {
      this.getOtpForCameraAccessRequest = getOtpForCameraAccessRequest;
    }

    public GetOtpForCameraAccessRequest getOtpForCameraAccessRequest() {
      return this.getOtpForCameraAccessRequest;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a child marshaller when the nested object is absent, matching
          // the nullable descriptor.
          writer.writeObject($responseFields[0], getOtpForCameraAccessRequest != null ? getOtpForCameraAccessRequest.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getOtpForCameraAccessRequest=" + getOtpForCameraAccessRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCamAccessOtpQuery.Data) {
        GetCamAccessOtpQuery.Data that = (GetCamAccessOtpQuery.Data) o;
        return ((this.getOtpForCameraAccessRequest == null) ? (that.getOtpForCameraAccessRequest == null) : this.getOtpForCameraAccessRequest.equals(that.getOtpForCameraAccessRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the child's hash. With a null child the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getOtpForCameraAccessRequest == null) ? 0 : getOtpForCameraAccessRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested field mapper is created once per Data.Mapper and reused for every read of the
     * single top-level object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetOtpForCameraAccessRequest.Mapper getOtpForCameraAccessRequestFieldMapper = new GetOtpForCameraAccessRequest.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetOtpForCameraAccessRequest getOtpForCameraAccessRequest = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetOtpForCameraAccessRequest>() {
          @Override
          public GetOtpForCameraAccessRequest read(ResponseReader reader) {
            return getOtpForCameraAccessRequestFieldMapper.map(reader);
          }
        });
        return new Data(getOtpForCameraAccessRequest);
      }
    }
  }

  public static class GetOtpForCameraAccessRequest {
    /**
     * Order matters: marshaller() and Mapper.map() address these by index 0, 1 and 2. __typename
     * is declared non-nullable while result and pin are nullable, so only __typename is
     * null-checked in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pin", "pin", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean result;

    final String pin;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetOtpForCameraAccessRequest(String __typename, Boolean result, String pin) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
      this.pin = pin;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean result() {
      return this.result;
    }

    public String pin() {
      return this.pin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
          writer.writeString($responseFields[2], pin);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetOtpForCameraAccessRequest{"
          + "__typename=" + __typename + ", "
          + "result=" + result + ", "
          + "pin=" + pin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCamAccessOtpQuery.GetOtpForCameraAccessRequest) {
        GetCamAccessOtpQuery.GetOtpForCameraAccessRequest that = (GetCamAccessOtpQuery.GetOtpForCameraAccessRequest) o;
        // __typename can call equals directly because the constructor guarantees it is non-null;
        // result and pin need the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result))
         && ((this.pin == null) ? (that.pin == null) : this.pin.equals(that.pin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1 and becomes 1000003, then XORs in the type name hash. It is multiplied again
      // before each later field, and int overflow wraps silently. A null result or pin contributes
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        h *= 1000003;
        h ^= (pin == null) ? 0 : pin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetOtpForCameraAccessRequest> {
      @Override
      public GetOtpForCameraAccessRequest map(ResponseReader reader) {
        // Reads the three fields in descriptor order. A null __typename from the reader makes the
        // constructor throw, while a null result or pin is simply kept.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        final String pin = reader.readString($responseFields[2]);
        return new GetOtpForCameraAccessRequest(__typename, result, pin);
      }
    }
  }
}

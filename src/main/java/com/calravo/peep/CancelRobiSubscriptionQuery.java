/*
 * Represents the CancelRobiSubscription GraphQL query, which takes a phone number and a token and
 * returns an object with __typename, errorCode and an optional errorMessage. The inputs are
 * null-checked in the constructor or the Builder, stored in Variables, and written to the request
 * by Variables.marshaller under the names phoneNo and token. The cancelRobiSubscription object is
 * declared required: Data rejects null, and its marshaller, equals and hashCode use the object
 * without a null check. Data.Mapper reads the object through CancelRobiSubscription.Mapper, which
 * in turn requires both __typename and errorCode. The parsed objects are immutable and memoize
 * toString and hashCode.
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

public final class CancelRobiSubscriptionQuery implements Query<CancelRobiSubscriptionQuery.Data, CancelRobiSubscriptionQuery.Data, CancelRobiSubscriptionQuery.Variables> {
  public static final String OPERATION_ID = "14c12c1031e2465da47b90f699b6f33b2d74d94132f7ddfefbb0c5510d12e0fb";

  /**
   * The selection order (__typename, errorCode, errorMessage) mirrors the index order of
   * $responseFields in CancelRobiSubscription.
   */
  public static final String QUERY_DOCUMENT = "query CancelRobiSubscription($phoneNo:String!, $token:String!) {\n"
      + "  cancelRobiSubscription(phoneNo:$phoneNo, token:$token) {\n"
      + "    __typename\n"
      + "    errorCode\n"
      + "    errorMessage\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelRobiSubscription";
    }
  };

  private final Variables variables;

  /**
   * Null inputs are rejected with NullPointerException before Variables is built. Empty strings
   * are not checked and pass through.
   */
  public CancelRobiSubscriptionQuery(String phoneNo, String token) {
    Utils.checkNotNull(phoneNo, "phoneNo == null");
    Utils.checkNotNull(token, "token == null");
    variables = new Variables(phoneNo, token);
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
   * Both fields start null, so build() fails if either setter was skipped.
   */
  public static final class Builder {
    private String phoneNo;

    private String token;

    Builder() {
    }

    public Builder phoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public CancelRobiSubscriptionQuery build() {
      Utils.checkNotNull(phoneNo, "phoneNo == null");
      Utils.checkNotNull(token, "token == null");
      return new CancelRobiSubscriptionQuery(phoneNo, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String phoneNo;

    private final String token;

    /**
     * Entries are inserted as phoneNo then token, and valueMap() iterates in that order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String phoneNo, String token) {
      this.phoneNo = phoneNo;
      this.token = token;
      this.valueMap.put("phoneNo", phoneNo);
      this.valueMap.put("token", token);
    }

    public String phoneNo() {
      return phoneNo;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys match the query's $phoneNo and $token declarations.
          writer.writeString("phoneNo", phoneNo);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Here the argument names are the same as the variable names they reference. optional false
     * marks the object as required, which matches the non-null check in the Data constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cancelRobiSubscription", "cancelRobiSubscription", new UnmodifiableMapBuilder<String, Object>(2)
        .put("phoneNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phoneNo")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final CancelRobiSubscription cancelRobiSubscription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CancelRobiSubscription cancelRobiSubscription) {
      // A response whose cancelRobiSubscription is null fails here with NullPointerException, so
      // every Data instance holds a non-null object.
      this.cancelRobiSubscription = Utils.checkNotNull(cancelRobiSubscription, "cancelRobiSubscription == null");
    }

    public CancelRobiSubscription cancelRobiSubscription() {
      return this.cancelRobiSubscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null check is needed, because the constructor guarantees the object exists.
          writer.writeObject($responseFields[0], cancelRobiSubscription.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Computed once per instance. Concurrent first calls may both build the string, but they
        // produce identical text.
        $toString = "Data{"
          + "cancelRobiSubscription=" + cancelRobiSubscription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelRobiSubscriptionQuery.Data) {
        CancelRobiSubscriptionQuery.Data that = (CancelRobiSubscriptionQuery.Data) o;
        // The direct equals call relies on the constructor's non-null guarantee.
        return this.cancelRobiSubscription.equals(that.cancelRobiSubscription);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The result is 1000003 XOR the nested hash. For example, a nested hash of 5 gives 1000003
        // ^ 5 = 1000006.
        h ^= cancelRobiSubscription.hashCode();
        $hashCode = h;
        // The value is written before the volatile flag, so a thread that sees the flag as true
        // also sees the value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A stateless nested mapper, shared by every map call on this Mapper.
       */
      final CancelRobiSubscription.Mapper cancelRobiSubscriptionFieldMapper = new CancelRobiSubscription.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CancelRobiSubscription cancelRobiSubscription = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelRobiSubscription>() {
          @Override
          public CancelRobiSubscription read(ResponseReader reader) {
            return cancelRobiSubscriptionFieldMapper.map(reader);
          }
        });
        return new Data(cancelRobiSubscription);
      }
    }
  }

  public static class CancelRobiSubscription {
    /**
     * errorCode is non-optional and errorMessage is optional, mirroring the constructor's checks:
     * a missing errorCode throws, while a missing errorMessage stays null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorCode", "errorCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorMessage", "errorMessage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String errorCode;

    final String errorMessage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CancelRobiSubscription(String __typename, String errorCode, String errorMessage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // errorCode is required, so a null value throws NullPointerException with this message.
      this.errorCode = Utils.checkNotNull(errorCode, "errorCode == null");
      this.errorMessage = errorMessage;
    }

    public String __typename() {
      return this.__typename;
    }

    public String errorCode() {
      return this.errorCode;
    }

    public String errorMessage() {
      return this.errorMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], errorCode);
          // errorMessage may be null, and in that case it is written as null.
          writer.writeString($responseFields[2], errorMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CancelRobiSubscription{"
          + "__typename=" + __typename + ", "
          + "errorCode=" + errorCode + ", "
          + "errorMessage=" + errorMessage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelRobiSubscriptionQuery.CancelRobiSubscription) {
        CancelRobiSubscriptionQuery.CancelRobiSubscription that = (CancelRobiSubscriptionQuery.CancelRobiSubscription) o;
        // errorMessage is the only field compared with a null-aware check; the other two were
        // guaranteed non-null at construction.
        return this.__typename.equals(that.__typename)
         && this.errorCode.equals(that.errorCode)
         && ((this.errorMessage == null) ? (that.errorMessage == null) : this.errorMessage.equals(that.errorMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XORing its hash; a null
        // errorMessage contributes 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CancelRobiSubscription> {
      @Override
      public CancelRobiSubscription map(ResponseReader reader) {
        // Reads follow the $responseFields indexes 0, 1 and 2, the same entries the marshaller
        // writes.
        final String __typename = reader.readString($responseFields[0]);
        final String errorCode = reader.readString($responseFields[1]);
        final String errorMessage = reader.readString($responseFields[2]);
        return new CancelRobiSubscription(__typename, errorCode, errorMessage);
      }
    }
  }
}

/*
 * Defines the GetAOCTransId GraphQL query, which sends a phone number, an integer package number
 * and a token, and gets back one nullable string. The constructor or Builder checks the two string
 * inputs and stores all three values in a Variables object. That object's marshaller writes them
 * under the names the query text declares. When a response arrives, Data.Mapper reads the single
 * field through the shared $responseFields descriptor, and wrapData passes the Data through
 * unchanged. Data.marshaller uses the same descriptor to write the value back out in the response
 * shape.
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

public final class GetAOCTransIdQuery implements Query<GetAOCTransIdQuery.Data, GetAOCTransIdQuery.Data, GetAOCTransIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(); treat it as an opaque constant.
   */
  public static final String OPERATION_ID = "3b5e7666074096ff546f27f439c093bddecf164d63d51fd3cb67e8d1f1e99fee";

  /**
   * All three declared variables are non-null (!) GraphQL types, which is why the constructor and
   * Builder reject null strings. Their names must match the keys that Variables writes, or the
   * server would treat them as unset.
   */
  public static final String QUERY_DOCUMENT = "query GetAOCTransId($phoneNo:String!, $ptpPackageNo:Int!, $token:String!) {\n"
      + "  getAOCTransId(phoneNo:$phoneNo, ptpPackageNo:$ptpPackageNo, token:$token)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAOCTransId";
    }
  };

  private final Variables variables;

  /**
   * Only the two strings need null checks because the int cannot be null. Variables is built once
   * here and is returned by every variables() call.
   */
  public GetAOCTransIdQuery(String phoneNo, int ptpPackageNo, String token) {
    Utils.checkNotNull(phoneNo, "phoneNo == null");
    Utils.checkNotNull(token, "token == null");
    variables = new Variables(phoneNo, ptpPackageNo, token);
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
    // Data is both the raw and the wrapped type of this query, so the parsed response is returned
    // as-is.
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

  public static final class Builder {
    private String phoneNo;

    private int ptpPackageNo;

    private String token;

    /**
     * Package-private, so callers start from builder().
     */
    Builder() {
    }

    public Builder phoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }

    /**
     * If this is never called, ptpPackageNo stays at the int default of 0 and build() still
     * succeeds, so 0 is sent to the server.
     */
    public Builder ptpPackageNo(int ptpPackageNo) {
      this.ptpPackageNo = ptpPackageNo;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * These checks mirror the constructor's, so a missing phoneNo or token is reported at build()
     * with the same message.
     */
    public GetAOCTransIdQuery build() {
      Utils.checkNotNull(phoneNo, "phoneNo == null");
      Utils.checkNotNull(token, "token == null");
      return new GetAOCTransIdQuery(phoneNo, ptpPackageNo, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String phoneNo;

    private final int ptpPackageNo;

    private final String token;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() yields phoneNo, ptpPackageNo and token
     * in the order the query declares them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String phoneNo, int ptpPackageNo, String token) {
      this.phoneNo = phoneNo;
      this.ptpPackageNo = ptpPackageNo;
      this.token = token;
      this.valueMap.put("phoneNo", phoneNo);
      this.valueMap.put("ptpPackageNo", ptpPackageNo);
      this.valueMap.put("token", token);
    }

    public String phoneNo() {
      return phoneNo;
    }

    public int ptpPackageNo() {
      return ptpPackageNo;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map filled in the constructor; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each write uses the exact variable name from QUERY_DOCUMENT and the typed writer that
          // matches its declared type: ptpPackageNo goes out as an int, the other two as strings.
          writer.writeString("phoneNo", phoneNo);
          writer.writeInt("ptpPackageNo", ptpPackageNo);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the result field. The true flag marks it nullable, and each argument
     * is bound, with kind Variable, to the query variable of the same name. Both Mapper and
     * marshaller read it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("getAOCTransId", "getAOCTransId", new UnmodifiableMapBuilder<String, Object>(3)
        .put("phoneNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phoneNo")
        .build())
        .put("ptpPackageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ptpPackageNo")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String getAOCTransId;

    /**
     * Caches the toString result. The field it reads is final, so two threads that race here build
     * the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Both fields are volatile, so a thread that sees true
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(String getAOCTransId) {
      this.getAOCTransId = getAOCTransId;
    }

    public String getAOCTransId() {
      return this.getAOCTransId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], getAOCTransId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getAOCTransId=" + getAOCTransId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAOCTransIdQuery.Data) {
        GetAOCTransIdQuery.Data that = (GetAOCTransIdQuery.Data) o;
        return ((this.getAOCTransId == null) ? (that.getAOCTransId == null) : this.getAOCTransId.equals(that.getAOCTransId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Seeds with 1, multiplies by 1000003, then XORs in the field hash. With a null result, h
        // = 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (getAOCTransId == null) ? 0 : getAOCTransId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads a nullable string, so the resulting Data may hold null when the server returns no
        // value.
        final String getAOCTransId = reader.readString($responseFields[0]);
        return new Data(getAOCTransId);
      }
    }
  }
}

/*
 * Describes a GraphQL query that sends an integer package number and a required token, and
 * receives one nullable object holding a nullable result string. The client gets the query text,
 * identifier and name from the constants, and gets the two variables from Variables, either as an
 * ordered map or through an InputFieldMarshaller. On a response, Data.Mapper reads the single
 * object field and hands it to GetSSLSessionUrl.Mapper, which reads __typename and result by
 * position. The marshallers write the same fields back in the same order, and results cache their
 * string and hash forms after first use.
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
import java.util.Map;

public final class GetSSLSessionUrlQuery implements Query<GetSSLSessionUrlQuery.Data, GetSSLSessionUrlQuery.Data, GetSSLSessionUrlQuery.Variables> {
  public static final String OPERATION_ID = "a9294bbc545cf1913e07c72402d41533af177144422f31c34cc027076a92cdc5";

  /**
   * Both variables are declared non-null; this matches Variables always holding an int and the
   * constructor rejecting a null token.
   */
  public static final String QUERY_DOCUMENT = "query GetSSLSessionUrl($sslPackageNo:Int!, $token:String!) {\n"
      + "  getSSLSessionUrl(sslPackageNo:$sslPackageNo, token:$token) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSSLSessionUrl";
    }
  };

  private final GetSSLSessionUrlQuery.Variables variables;

  /**
   * Only the token is checked; sslPackageNo is a primitive int, so any value, including 0 or a
   * negative number, is passed through unchanged.
   */
  public GetSSLSessionUrlQuery(int sslPackageNo, String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new GetSSLSessionUrlQuery.Variables(sslPackageNo, token);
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
  public GetSSLSessionUrlQuery.Data wrapData(GetSSLSessionUrlQuery.Data data) {
    return data;
  }

  @Override
  public GetSSLSessionUrlQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSSLSessionUrlQuery.Data> responseFieldMapper() {
    return new GetSSLSessionUrlQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults to 0 when sslPackageNo() is never called; build() does not check it, so such a
     * builder yields a query with package number 0.
     */
    private int sslPackageNo;

    private String token;

    Builder() {
    }

    public Builder sslPackageNo(int sslPackageNo) {
      this.sslPackageNo = sslPackageNo;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Checks only the token, the same as the constructor.
     */
    public GetSSLSessionUrlQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new GetSSLSessionUrlQuery(sslPackageNo, token);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field with two arguments, each bound to the operation variable of the same name,
     * in the order sslPackageNo then token. The true flag marks the object optional, so Data may
     * hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getSSLSessionUrl", "getSSLSessionUrl", new UnmodifiableMapBuilder<String, Object>(2)
        .put("sslPackageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sslPackageNo")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetSSLSessionUrl getSSLSessionUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetSSLSessionUrl getSSLSessionUrl) {
      this.getSSLSessionUrl = getSSLSessionUrl;
    }

    public GetSSLSessionUrl getSSLSessionUrl() {
      return this.getSSLSessionUrl;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null without calling a marshaller, because the field is
          // optional.
          writer.writeObject($responseFields[0], getSSLSessionUrl != null ? getSSLSessionUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("getSSLSessionUrl=").append(getSSLSessionUrl);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSSLSessionUrlQuery.Data) {
        GetSSLSessionUrlQuery.Data that = (GetSSLSessionUrlQuery.Data) o;
        return (this.getSSLSessionUrl == null) ? (that.getSSLSessionUrl == null) : this.getSSLSessionUrl.equals(that.getSSLSessionUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized on first call; with a null object the result is 1 * 1000003, XOR 0, which is
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getSSLSessionUrl == null) ? 0 : getSSLSessionUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSSLSessionUrlQuery.Data> {
      final GetSSLSessionUrl.Mapper getSSLSessionUrlFieldMapper = new GetSSLSessionUrl.Mapper();

      @Override
      public GetSSLSessionUrlQuery.Data map(ResponseReader reader) {
        // readObject passes the nested object's reader to this callback, which builds it with the
        // shared GetSSLSessionUrl.Mapper.
        final GetSSLSessionUrl getSSLSessionUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSSLSessionUrl>() {
          @Override
          public GetSSLSessionUrl read(ResponseReader reader) {
            return getSSLSessionUrlFieldMapper.map(reader);
          }
        });
        return new GetSSLSessionUrlQuery.Data(getSSLSessionUrl);
      }
    }
  }

  public static class GetSSLSessionUrl {
    /**
     * Index 0 is __typename (required) and index 1 is result (optional); Mapper and the marshaller
     * both rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetSSLSessionUrl(String __typename, String result) {
      // A null __typename is rejected here, which lets equals and hashCode use it directly; result
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public String result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("GetSSLSessionUrl{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("result=").append(result);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSSLSessionUrlQuery.GetSSLSessionUrl) {
        GetSSLSessionUrlQuery.GetSSLSessionUrl that = (GetSSLSessionUrlQuery.GetSSLSessionUrl) o;
        // Two null results compare equal; __typename needs no null guard because of the
        // constructor's check.
        return (this.__typename.equals(that.__typename))
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null result: h = (1000003 ^ __typename.hashCode()) * 1000003, then XOR 0
      // leaves it unchanged, all in wrapping int arithmetic.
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

    public static final class Mapper implements ResponseFieldMapper<GetSSLSessionUrlQuery.GetSSLSessionUrl> {
      @Override
      public GetSSLSessionUrlQuery.GetSSLSessionUrl map(ResponseReader reader) {
        // Reads go in table order; if __typename comes back null, the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String result = reader.readString($responseFields[1]);
        return new GetSSLSessionUrlQuery.GetSSLSessionUrl(__typename, result);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int sslPackageNo;

    private final String token;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Both values go into valueMap in this order, with the int boxed to Integer, so iteration
     * yields sslPackageNo before token.
     */
    Variables(int sslPackageNo, String token) {
      this.sslPackageNo = sslPackageNo;
      this.token = token;
      this.valueMap.put("sslPackageNo", sslPackageNo);
      this.valueMap.put("token", token);
    }

    public int sslPackageNo() {
      return sslPackageNo;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two entries as valueMap, in the same order; writeInt receives the
          // primitive value.
          writer.writeInt("sslPackageNo", sslPackageNo);
          writer.writeString("token", token);
        }
      };
    }
  }
}

/*
 * Describes an Apollo GraphQL query that asks the server for a payment URL, given a token. The
 * token is null-checked and stored in Variables, which the client sends as the token variable
 * along with QUERY_DOCUMENT. The reply goes to Data.Mapper, which reads one optional object and
 * hands it to GetPaymentUrl.Mapper. Data and GetPaymentUrl are immutable holders with cached
 * toString and hashCode, and their $responseFields indices keep each mapper and marshaller in
 * step.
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

public final class GetPaymentUrlQuery implements Query<GetPaymentUrlQuery.Data, GetPaymentUrlQuery.Data, GetPaymentUrlQuery.Variables> {
  public static final String OPERATION_ID = "ca58c0839bca271ababac8c6e2156b1c6acbc533ccf8e2e190fad801348bec28";

  /**
   * $token must match the name Variables uses. The two selected fields match
   * GetPaymentUrl.$responseFields in name and order.
   */
  public static final String QUERY_DOCUMENT = "query GetPaymentUrl($token:String!) {\n"
      + "  getPaymentUrl(token:$token) {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPaymentUrl";
    }
  };

  private final Variables variables;

  /**
   * Rejects null, so variables() always holds a token.
   */
  public GetPaymentUrlQuery(String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new Variables(token);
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
   * The parsed and wrapped types are both Data, so the argument is returned unchanged.
   */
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
   * Collects the token through a chaining setter.
   */
  public static final class Builder {
    private String token;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * A Builder whose token() was never called fails here with "token == null" instead of building
     * a query.
     */
    public GetPaymentUrlQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new GetPaymentUrlQuery(token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    /**
     * One entry, token, in a LinkedHashMap. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token) {
      this.token = token;
      this.valueMap.put("token", token);
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes one object field whose token argument is bound to the variable token. The true
     * flag makes it optional, so a reply without the object maps to a null getPaymentUrl.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getPaymentUrl", "getPaymentUrl", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetPaymentUrl getPaymentUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetPaymentUrl getPaymentUrl) {
      this.getPaymentUrl = getPaymentUrl;
    }

    public GetPaymentUrl getPaymentUrl() {
      return this.getPaymentUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no object, a null marshaller is passed rather than calling marshaller()
          // on a null reference.
          writer.writeObject($responseFields[0], getPaymentUrl != null ? getPaymentUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getPaymentUrl=" + getPaymentUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPaymentUrlQuery.Data) {
        GetPaymentUrlQuery.Data that = (GetPaymentUrlQuery.Data) o;
        // Equal when both objects are null or GetPaymentUrl.equals agrees.
        return ((this.getPaymentUrl == null) ? (that.getPaymentUrl == null) : this.getPaymentUrl.equals(that.getPaymentUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null object gives 1 * 1000003 ^ 0 = 1000003; otherwise the result is 1000003 XOR the
      // object's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getPaymentUrl == null) ? 0 : getPaymentUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared by every map() call on this mapper.
       */
      final GetPaymentUrl.Mapper getPaymentUrlFieldMapper = new GetPaymentUrl.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader for the nested object, which then uses the shared
        // GetPaymentUrl.Mapper.
        final GetPaymentUrl getPaymentUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetPaymentUrl>() {
          @Override
          public GetPaymentUrl read(ResponseReader reader) {
            return getPaymentUrlFieldMapper.map(reader);
          }
        });
        return new Data(getPaymentUrl);
      }
    }
  }

  public static class GetPaymentUrl {
    /**
     * __typename is required (optional false) and url is optional, so url may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetPaymentUrl(String __typename, String url) {
      // Only __typename is required, which lets equals and hashCode use it without a null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetPaymentUrl{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPaymentUrlQuery.GetPaymentUrl) {
        GetPaymentUrlQuery.GetPaymentUrl that = (GetPaymentUrlQuery.GetPaymentUrl) o;
        // A null url matches only another null url.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With __typename hash t and a null url: ((1 * 1000003) ^ t) * 1000003 ^ 0, wrapping in int
      // arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetPaymentUrl> {
      @Override
      public GetPaymentUrl map(ResponseReader reader) {
        // Reads fields by the same indices the marshaller writes, so field order in
        // $responseFields must not drift between the two.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new GetPaymentUrl(__typename, url);
      }
    }
  }
}

/*
 * Describes the CancelSubscription GraphQL query, which takes one token and reads back a
 * cancelSubscription object whose __typename and result are both required strings. The token is
 * null-checked, stored in Variables, and written under the key token. QUERY_DOCUMENT, the
 * Variables key and the variableName in Data.$responseFields all use that same name. Data.Mapper
 * reads the required object through CancelSubscription.Mapper, and Data and CancelSubscription
 * each refuse null for their required fields, so a null for any of them in the response ends in a
 * NullPointerException during mapping. Both response types are immutable and memoize toString and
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

public final class CancelSubscriptionQuery implements Query<CancelSubscriptionQuery.Data, CancelSubscriptionQuery.Data, CancelSubscriptionQuery.Variables> {
  public static final String OPERATION_ID = "34541d18de8f0b812270e1ee23ba5a829e63e8abcca174272fccdfd278e92ece";

  /**
   * result is selected as a plain field, and CancelSubscription reads it as a String.
   */
  public static final String QUERY_DOCUMENT = "query CancelSubscription($token:String!) {\n"
      + "  cancelSubscription(token:$token) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelSubscription";
    }
  };

  private final Variables variables;

  /**
   * A null token is rejected with NullPointerException; an empty string is accepted.
   */
  public CancelSubscriptionQuery(String token) {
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
   * token starts null, so build() rejects it if token(...) was never called.
   */
  public static final class Builder {
    private String token;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public CancelSubscriptionQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new CancelSubscriptionQuery(token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    /**
     * Holds the single token entry. It is transient, so the map itself is left out of Java
     * serialization.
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key token matches $token in the query.
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The outer builder is sized 1 for the single argument. optional false makes the object
     * required, consistent with the Data constructor's null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cancelSubscription", "cancelSubscription", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final CancelSubscription cancelSubscription;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CancelSubscription cancelSubscription) {
      // A null object from the response throws NullPointerException here, so every Data holds a
      // non-null cancelSubscription.
      this.cancelSubscription = Utils.checkNotNull(cancelSubscription, "cancelSubscription == null");
    }

    public CancelSubscription cancelSubscription() {
      return this.cancelSubscription;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Called without a null check, because the constructor guarantees the object exists.
          writer.writeObject($responseFields[0], cancelSubscription.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once per instance. The fields are final, so the text never goes stale.
        $toString = "Data{"
          + "cancelSubscription=" + cancelSubscription
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelSubscriptionQuery.Data) {
        CancelSubscriptionQuery.Data that = (CancelSubscriptionQuery.Data) o;
        return this.cancelSubscription.equals(that.cancelSubscription);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: a nested hash of 0 gives 1000003 ^ 0 = 1000003.
        h ^= cancelSubscription.hashCode();
        $hashCode = h;
        // The flag is set after the value, so a reader that sees true never reads an unset
        // $hashCode.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CancelSubscription.Mapper cancelSubscriptionFieldMapper = new CancelSubscription.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CancelSubscription cancelSubscription = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CancelSubscription>() {
          @Override
          public CancelSubscription read(ResponseReader reader) {
            return cancelSubscriptionFieldMapper.map(reader);
          }
        });
        return new Data(cancelSubscription);
      }
    }
  }

  public static class CancelSubscription {
    /**
     * Both fields are non-optional, and their index order matches the reads in the mapper and the
     * writes in the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("result", "result", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CancelSubscription(String __typename, String result) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a null for either throws NullPointerException with its
      // message.
      this.result = Utils.checkNotNull(result, "result == null");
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
        $toString = "CancelSubscription{"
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
      if (o instanceof CancelSubscriptionQuery.CancelSubscription) {
        CancelSubscriptionQuery.CancelSubscription that = (CancelSubscriptionQuery.CancelSubscription) o;
        // Plain equals is used on both fields, which the constructor made non-null.
        return this.__typename.equals(that.__typename)
         && this.result.equals(that.result);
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
        // Both fields are folded in without null checks, which holds because the constructor
        // rejected nulls.
        h ^= result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CancelSubscription> {
      @Override
      public CancelSubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads in the same order as $responseFields, index 0 then 1.
        final String result = reader.readString($responseFields[1]);
        return new CancelSubscription(__typename, result);
      }
    }
  }
}

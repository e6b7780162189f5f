/*
 * Describes a GraphQL query that sends a required token string and receives a nullable list of
 * package records, and converts between that response and Java objects. The query text, identifier
 * and name constants reach the client through the Query methods, while Variables supplies the
 * token both as a map and through an InputFieldMarshaller. On a response, Data.Mapper reads the
 * list field and hands each element to GetSSLPackage.Mapper, which reads six scalar fields by
 * position in its field table. The marshallers walk the same tables in the same order to write the
 * objects back, and both result classes cache their string and hash forms after first use.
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

public final class GetSSLPackagesQuery implements Query<GetSSLPackagesQuery.Data, GetSSLPackagesQuery.Data, GetSSLPackagesQuery.Variables> {
  /**
   * Returned as-is by operationId(), alongside the full text held in QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "bb7732324149d32f3a59a8c1c3ab6e2d0e1b7a40b1d14adb14c0a957bf5bc999";

  /**
   * Declares $token as a non-null String and selects __typename plus five fields on each list
   * element; these names must match the keys in the $responseFields tables of Data and
   * GetSSLPackage, which read the response by them.
   */
  public static final String QUERY_DOCUMENT = "query GetSSLPackages($token:String!) {\n"
      + "  getSSLPackages(token:$token) {\n"
      + "    __typename\n"
      + "    description\n"
      + "    subscriptionID\n"
      + "    subscriptionName\n"
      + "    subscriptionDuration\n"
      + "    amount\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSSLPackages";
    }
  };

  private final GetSSLPackagesQuery.Variables variables;

  /**
   * Rejects a null token before Variables is built, so every instance carries a non-null token.
   */
  public GetSSLPackagesQuery(String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new GetSSLPackagesQuery.Variables(token);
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
  public GetSSLPackagesQuery.Data wrapData(GetSSLPackagesQuery.Data data) {
    return data;
  }

  @Override
  public GetSSLPackagesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSSLPackagesQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it creates one GetSSLPackage.Mapper and reuses it for every list
    // element.
    return new GetSSLPackagesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String token;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Repeats the constructor's check, so a builder whose token() was never called fails here
     * instead of producing a query.
     */
    public GetSSLPackagesQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new GetSSLPackagesQuery(token);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry, the getSSLPackages list field, whose argument map binds its token argument to the
     * operation variable of the same name rather than to a literal; the true flag marks the field
     * optional, so the mapped list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getSSLPackages", "getSSLPackages", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetSSLPackage> getSSLPackages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list as given, with no copy or null check; a null list is handled by equals and
     * hashCode.
     */
    public Data(List<GetSSLPackage> getSSLPackages) {
      this.getSSLPackages = getSSLPackages;
    }

    public List<GetSSLPackage> getSSLPackages() {
      return this.getSSLPackages;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast back to GetSSLPackage and written through its own marshaller, so
          // every item in the list must be of that type.
          writer.writeList($responseFields[0], getSSLPackages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items$item : items) {
                listItemWriter.writeObject(((GetSSLPackage) items$item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and returned from the cache after that.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("getSSLPackages=").append(getSSLPackages);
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
      if (o instanceof GetSSLPackagesQuery.Data) {
        GetSSLPackagesQuery.Data that = (GetSSLPackagesQuery.Data) o;
        return (this.getSSLPackages == null) ? (that.getSSLPackages == null) : this.getSSLPackages.equals(that.getSSLPackages);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. Example: with a null list, h = 1 * 1000003 = 1000003, and
      // XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getSSLPackages == null) ? 0 : getSSLPackages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSSLPackagesQuery.Data> {
      final GetSSLPackage.Mapper getSSLPackageFieldMapper = new GetSSLPackage.Mapper();

      @Override
      public GetSSLPackagesQuery.Data map(ResponseReader reader) {
        // readList calls this reader once per array element; each element is an object, built
        // through the shared GetSSLPackage.Mapper.
        final List<GetSSLPackage> getSSLPackages = reader.readList($responseFields[0], new ResponseReader.ListReader<GetSSLPackage>() {
          @Override
          public GetSSLPackage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetSSLPackage>() {
              @Override
              public GetSSLPackage read(ResponseReader reader) {
                return getSSLPackageFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSSLPackagesQuery.Data(getSSLPackages);
      }
    }
  }

  public static class GetSSLPackage {
    /**
     * Positions matter: the marshaller writes and Mapper reads by index 0 to 5, so adding or
     * reordering an entry must be mirrored in both. Only __typename is non-optional (false); the
     * other five may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subscriptionID", "subscriptionID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subscriptionName", "subscriptionName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subscriptionDuration", "subscriptionDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String description;

    /**
     * Boxed types let a null from the response be held, which a primitive could not represent.
     */
    final Integer subscriptionID;

    final String subscriptionName;

    final Integer subscriptionDuration;

    final Double amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetSSLPackage(String __typename, String description,
        Integer subscriptionID, String subscriptionName,
        Integer subscriptionDuration, Double amount) {
      // Only __typename is required; this null check is what lets equals and hashCode call methods
      // on it without a guard.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.subscriptionID = subscriptionID;
      this.subscriptionName = subscriptionName;
      this.subscriptionDuration = subscriptionDuration;
      this.amount = amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public Integer subscriptionID() {
      return this.subscriptionID;
    }

    public String subscriptionName() {
      return this.subscriptionName;
    }

    public Integer subscriptionDuration() {
      return this.subscriptionDuration;
    }

    public Double amount() {
      return this.amount;
    }

    /**
     * Writes the fields in the same index order that Mapper reads them, using the writer that
     * matches each table entry's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          writer.writeInt($responseFields[2], subscriptionID);
          writer.writeString($responseFields[3], subscriptionName);
          writer.writeInt($responseFields[4], subscriptionDuration);
          writer.writeDouble($responseFields[5], amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("GetSSLPackage{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("description=").append(description).append(", ");
        builder.append("subscriptionID=").append(subscriptionID).append(", ");
        builder.append("subscriptionName=").append(subscriptionName).append(", ");
        builder.append("subscriptionDuration=").append(subscriptionDuration).append(", ");
        builder.append("amount=").append(amount);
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
      if (o instanceof GetSSLPackagesQuery.GetSSLPackage) {
        GetSSLPackagesQuery.GetSSLPackage that = (GetSSLPackagesQuery.GetSSLPackage) o;
        // __typename is compared directly because the constructor forbids null; every other field
        // uses a null-aware comparison in which two nulls count as equal.
        return (this.__typename.equals(that.__typename))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.subscriptionID == null) ? (that.subscriptionID == null) : this.subscriptionID.equals(that.subscriptionID))
         && ((this.subscriptionName == null) ? (that.subscriptionName == null) : this.subscriptionName.equals(that.subscriptionName))
         && ((this.subscriptionDuration == null) ? (that.subscriptionDuration == null) : this.subscriptionDuration.equals(that.subscriptionDuration))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and XORing its hash, using 0 for null.
      // Example: with every optional field null, each later step only multiplies, giving (1000003
      // ^ __typename.hashCode()) times 1000003 five times, in int arithmetic that wraps on
      // overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (subscriptionID == null) ? 0 : subscriptionID.hashCode();
        h *= 1000003;
        h ^= (subscriptionName == null) ? 0 : subscriptionName.hashCode();
        h *= 1000003;
        h ^= (subscriptionDuration == null) ? 0 : subscriptionDuration.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSSLPackagesQuery.GetSSLPackage> {
      @Override
      public GetSSLPackagesQuery.GetSSLPackage map(ResponseReader reader) {
        // Reads go in table order; if __typename comes back null, the constructor's check rejects
        // it.
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final Integer subscriptionID = reader.readInt($responseFields[2]);
        final String subscriptionName = reader.readString($responseFields[3]);
        final Integer subscriptionDuration = reader.readInt($responseFields[4]);
        final Double amount = reader.readDouble($responseFields[5]);
        return new GetSSLPackagesQuery.GetSSLPackage(__typename, description, subscriptionID, subscriptionName, subscriptionDuration, amount);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    /**
     * LinkedHashMap keeps insertion order; the field is transient, so it is skipped by Java
     * serialization while the token field is kept.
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
      // Callers get a read-only view, so writes through the returned map are rejected.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same single token entry that valueMap holds, under the same key.
          writer.writeString("token", token);
        }
      };
    }
  }
}

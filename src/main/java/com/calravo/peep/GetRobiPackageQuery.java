/*
 * Describes an Apollo GraphQL query that lists subscription packages for a token. Construction
 * stores a null-checked token in Variables, which the client sends with QUERY_DOCUMENT. The reply
 * goes to Data.Mapper, which reads an optional list and turns each element into a GetRobiPackage
 * through a shared mapper. Each package holds a required __typename and five optional values: a
 * description, an integer id, a name, an integer duration and a double amount. The value classes
 * are immutable, cache toString and hashCode, and share field order across their $responseFields
 * array, mapper, marshaller and constructor.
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

public final class GetRobiPackageQuery implements Query<GetRobiPackageQuery.Data, GetRobiPackageQuery.Data, GetRobiPackageQuery.Variables> {
  public static final String OPERATION_ID = "07c96f659a030909aa96246566f62b86aea17d58384f573ea2b7414d2885a91e";

  /**
   * The operation is named GetRobiPackage but the field it selects is getRobiPackages.
   * OPERATION_NAME uses the first and $responseFields the second, so renaming one leaves the other
   * as it is.
   */
  public static final String QUERY_DOCUMENT = "query GetRobiPackage($token:String!) {\n"
      + "  getRobiPackages(token:$token) {\n"
      + "    __typename\n"
      + "    description\n"
      + "    subscriptionID\n"
      + "    subscriptionName\n"
      + "    subscriptionDuration\n"
      + "    amount\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, so every call to name() returns the same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRobiPackage";
    }
  };

  private final Variables variables;

  /**
   * Rejects null, so variables() always holds a token.
   */
  public GetRobiPackageQuery(String token) {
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
   * Collects the token through a chaining setter; build() refuses to proceed without it.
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
     * A Builder with no token fails here with "token == null".
     */
    public GetRobiPackageQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new GetRobiPackageQuery(token);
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
          // Writes the same name as valueMap() and QUERY_DOCUMENT.
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the optional top-level list, with its token argument bound to the variable token;
     * true lets the list be null. Mapper and marshaller() both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getRobiPackages", "getRobiPackages", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null. The constructor keeps the reference it is passed, and the cached toString and
     * hashCode assume the elements do not change afterwards.
     */
    final List<GetRobiPackage> getRobiPackages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetRobiPackage> getRobiPackages) {
      this.getRobiPackages = getRobiPackages;
    }

    public List<GetRobiPackage> getRobiPackages() {
      return this.getRobiPackages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the packages in list order, each through its own marshaller().
          writer.writeList($responseFields[0], getRobiPackages, new ResponseWriter.ListWriter<GetRobiPackage>() {
            @Override
            public void write(List<GetRobiPackage> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetRobiPackage item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Null fields print as "null".
      if ($toString == null) {
        $toString = "Data{"
          + "getRobiPackages=" + getRobiPackages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRobiPackageQuery.Data) {
        GetRobiPackageQuery.Data that = (GetRobiPackageQuery.Data) o;
        // Two nulls are equal; otherwise List.equals compares the elements in order using
        // GetRobiPackage.equals.
        return ((this.getRobiPackages == null) ? (that.getRobiPackages == null) : this.getRobiPackages.equals(that.getRobiPackages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null list gives 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 XOR the list's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getRobiPackages == null) ? 0 : getRobiPackages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and shared by every element read in map().
       */
      final GetRobiPackage.Mapper getRobiPackageFieldMapper = new GetRobiPackage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and each element is read as an object by
        // the shared GetRobiPackage.Mapper.
        final List<GetRobiPackage> getRobiPackages = reader.readList($responseFields[0], new ResponseReader.ListReader<GetRobiPackage>() {
          @Override
          public GetRobiPackage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetRobiPackage>() {
              @Override
              public GetRobiPackage read(ResponseReader reader) {
                return getRobiPackageFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getRobiPackages);
      }
    }
  }

  public static class GetRobiPackage {
    /**
     * Six entries in mapper and marshaller order. subscriptionID and subscriptionDuration use
     * forInt and amount uses forDouble; only __typename is required.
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

    final Integer subscriptionID;

    final String subscriptionName;

    final Integer subscriptionDuration;

    /**
     * Boxed Double, so equals uses Double.equals: NaN counts as equal to NaN, and 0.0 differs from
     * -0.0, unlike a primitive == comparison.
     */
    final Double amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetRobiPackage(String __typename, String description, Integer subscriptionID, String subscriptionName, Integer subscriptionDuration, Double amount) {
      // Only __typename is checked; the other five may be null.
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
     * Uses a typed writer matching each entry's kind, at the indices the mapper reads, so a
     * package that is mapped and then marshalled keeps its values in place.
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
        $toString = "GetRobiPackage{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "subscriptionID=" + subscriptionID + ", "
          + "subscriptionName=" + subscriptionName + ", "
          + "subscriptionDuration=" + subscriptionDuration + ", "
          + "amount=" + amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRobiPackageQuery.GetRobiPackage) {
        GetRobiPackageQuery.GetRobiPackage that = (GetRobiPackageQuery.GetRobiPackage) o;
        // __typename is compared directly because the constructor keeps it non-null; every other
        // field counts two nulls as equal.
        return this.__typename.equals(that.__typename)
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
      // With __typename hash t and the other five fields null, the result is (1000003 ^ t) *
      // 1000003 to the fifth power, wrapping in int arithmetic.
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

    public static final class Mapper implements ResponseFieldMapper<GetRobiPackage> {
      @Override
      public GetRobiPackage map(ResponseReader reader) {
        // Changing a field's type means updating its forX entry, this read call, the field type,
        // the constructor parameter and the marshaller's write call together. A null __typename
        // from the reader makes the constructor check fail.
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final Integer subscriptionID = reader.readInt($responseFields[2]);
        final String subscriptionName = reader.readString($responseFields[3]);
        final Integer subscriptionDuration = reader.readInt($responseFields[4]);
        final Double amount = reader.readDouble($responseFields[5]);
        return new GetRobiPackage(__typename, description, subscriptionID, subscriptionName, subscriptionDuration, amount);
      }
    }
  }
}

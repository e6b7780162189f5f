/*
 * Defines a GraphQL query for the Apollo client that fetches a list of active transaction log
 * entries for a given integer user id and token string. Callers create it either through the
 * constructor or through Builder, and both reject a null token. Variables holds the two inputs and
 * exposes them two ways: as an ordered map and as an input marshaller that writes them. The
 * response is read by Data.Mapper, which reads the single list field and hands each element to
 * GetUserActiveTransactionLog.Mapper. The marshaller methods write the same fields back out in the
 * same order.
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

public final class GetActiveTransactionLogQuery implements Query<GetActiveTransactionLogQuery.Data, GetActiveTransactionLogQuery.Data, GetActiveTransactionLogQuery.Variables> {
  /**
   * Returned unchanged by operationId(); a shared constant, so every instance reports the same
   * identifier.
   */
  public static final String OPERATION_ID = "04171ab3131032e4e6b5538e147354a5a494530984dc7f06d83a0bfed1d94c10";

  /**
   * The selected field names must match the entries in
   * GetUserActiveTransactionLog.$responseFields, because the Mapper reads each value by those
   * names. The variable names $userId and $token must match the keys that Variables writes.
   */
  public static final String QUERY_DOCUMENT = "query getActiveTransactionLog($userId : Int!, $token : String!) {\n"
      + "  getUserActiveTransactionLog(userId: $userId, token : $token) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    userId\n"
      + "    isSubscription\n"
      + "    phoneNo\n"
      + "    packageId\n"
      + "    aocTransID\n"
      + "  }\n"
      + "}";

  /**
   * The single shared name instance returned by name(); its value matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getActiveTransactionLog";
    }
  };

  private final GetActiveTransactionLogQuery.Variables variables;

  /**
   * The null check runs before Variables is built, so a missing token fails here with "token ==
   * null" rather than later during marshalling. A userId of 0 is accepted because the int
   * parameter has no null state.
   */
  public GetActiveTransactionLogQuery(int userId, String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new GetActiveTransactionLogQuery.Variables(userId, token);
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
  public GetActiveTransactionLogQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetActiveTransactionLogQuery.Data> responseFieldMapper() {
    // A fresh mapper is made per call; Data.Mapper holds its own child mapper as instance state.
    return new GetActiveTransactionLogQuery.Data.Mapper();
  }

  @Override
  public GetActiveTransactionLogQuery.Data wrapData(GetActiveTransactionLogQuery.Data data) {
    // Data is both the raw and the wrapped type in Query<Data, Data, Variables>, so no conversion
    // is needed.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * userId defaults to 0 if userId(...) is never called. token has no default, so build() throws
   * unless token(...) was given a non-null value.
   */
  public static final class Builder {
    private int userId;

    private String token;

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public GetActiveTransactionLogQuery build() {
      // Runs the same check as the constructor, so a Builder without a token fails with the same
      // message.
      Utils.checkNotNull(token, "token == null");
      return new GetActiveTransactionLogQuery(userId, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists userId before token. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int userId;

    private final String token;

    Variables(int userId, String token) {
      this.userId = userId;
      this.token = token;
      // The int is autoboxed to Integer when stored in the map.
      this.valueMap.put("userId", userId);
      this.valueMap.put("token", token);
    }

    public int userId() {
      return userId;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the entries; the view still reflects
      // this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variables with the same names and types as the query's $userId: Int! and
          // $token: String! declarations.
          writer.writeInt("userId", userId);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single response field is a list. Its userId and token arguments are variable references,
     * resolved from the Variables values when the query runs. The true flag marks the list as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getUserActiveTransactionLog", "getUserActiveTransactionLog", new UnmodifiableMapBuilder<String, Object>(2)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns null for the list; equals and hashCode both handle that
     * case.
     */
    final List<GetUserActiveTransactionLog> getUserActiveTransactionLog;

    /**
     * Built lazily on the first toString() call from the list's contents at that moment. volatile
     * lets other threads see the cached value once it is set.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetUserActiveTransactionLog> getUserActiveTransactionLog) {
      this.getUserActiveTransactionLog = getUserActiveTransactionLog;
    }

    public List<GetUserActiveTransactionLog> getUserActiveTransactionLog() {
      return this.getUserActiveTransactionLog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object through that element's own marshaller, so
          // field order comes from GetUserActiveTransactionLog.$responseFields.
          writer.writeList($responseFields[0], getUserActiveTransactionLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items$item : items) {
                // The cast expects every element to be a GetUserActiveTransactionLog; a null
                // element throws NullPointerException when marshaller() is called on it.
                listItemWriter.writeObject(((GetUserActiveTransactionLog) items$item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getUserActiveTransactionLog=" + getUserActiveTransactionLog
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getUserActiveTransactionLog == null) ? (that.getUserActiveTransactionLog == null) : this.getUserActiveTransactionLog.equals(that.getUserActiveTransactionLog));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: a null list gives h = 1 × 1000003 XOR 0 = 1000003.
        h *= 1000003;
        h ^= (getUserActiveTransactionLog == null) ? 0 : getUserActiveTransactionLog.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element rather than rebuilt per
       * item.
       */
      final GetUserActiveTransactionLog.Mapper getUserActiveTransactionLogFieldMapper = new GetUserActiveTransactionLog.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // passed to the shared child mapper.
        final List<GetUserActiveTransactionLog> getUserActiveTransactionLog = reader.readList($responseFields[0], new ResponseReader.ListReader<GetUserActiveTransactionLog>() {
          @Override
          public GetUserActiveTransactionLog read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetUserActiveTransactionLog>() {
              @Override
              public GetUserActiveTransactionLog read(ResponseReader reader) {
                return getUserActiveTransactionLogFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getUserActiveTransactionLog);
      }
    }
  }

  public static class GetUserActiveTransactionLog {
    /**
     * Indexes 0–6 are used directly by both marshaller() and Mapper.map(), so reordering this
     * array means changing both. Only __typename and id are marked non-null (false); the rest are
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSubscription", "isSubscription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNo", "phoneNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("packageId", "packageId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("aocTransID", "aocTransID", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int because the field is declared non-null; the optional fields are boxed so
     * absent values can be null.
     */
    final int id;

    final Integer userId;

    final Boolean isSubscription;

    final String phoneNo;

    final Integer packageId;

    final String aocTransID;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetUserActiveTransactionLog(String __typename, int id, Integer userId,
        Boolean isSubscription, String phoneNo, Integer packageId, String aocTransID) {
      // Only __typename is checked; every other optional field accepts null, and id cannot be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.userId = userId;
      this.isSubscription = isSubscription;
      this.phoneNo = phoneNo;
      this.packageId = packageId;
      this.aocTransID = aocTransID;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public Integer userId() {
      return this.userId;
    }

    public Boolean isSubscription() {
      return this.isSubscription;
    }

    public String phoneNo() {
      return this.phoneNo;
    }

    public Integer packageId() {
      return this.packageId;
    }

    public String aocTransID() {
      return this.aocTransID;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // writeInt takes an Integer, so a null userId passes straight through; packageId at
          // index 5 is handled the same way.
          writer.writeInt($responseFields[2], userId);
          writer.writeBoolean($responseFields[3], isSubscription);
          writer.writeString($responseFields[4], phoneNo);
          writer.writeInt($responseFields[5], packageId);
          writer.writeString($responseFields[6], aocTransID);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after the first call; every field is final, so the cached string stays accurate.
        $toString = "GetUserActiveTransactionLog{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "userId=" + userId + ", "
          + "isSubscription=" + isSubscription + ", "
          + "phoneNo=" + phoneNo + ", "
          + "packageId=" + packageId + ", "
          + "aocTransID=" + aocTransID
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserActiveTransactionLog) {
        GetUserActiveTransactionLog that = (GetUserActiveTransactionLog) o;
        // __typename is compared without a null guard because the constructor guarantees it is
        // non-null. The boxed fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.isSubscription == null) ? (that.isSubscription == null) : this.isSubscription.equals(that.isSubscription))
         && ((this.phoneNo == null) ? (that.phoneNo == null) : this.phoneNo.equals(that.phoneNo))
         && ((this.packageId == null) ? (that.packageId == null) : this.packageId.equals(that.packageId))
         && ((this.aocTransID == null) ? (that.aocTransID == null) : this.aocTransID.equals(that.aocTransID));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in turn: multiply by 1000003, then XOR the field's hash, with int
        // overflow wrapping silently. For example, the first step gives 1000003 XOR
        // __typename.hashCode(). Null optional fields contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // id is XORed in directly; as a primitive int, it is its own hash.
        h ^= id;
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (isSubscription == null) ? 0 : isSubscription.hashCode();
        h *= 1000003;
        h ^= (phoneNo == null) ? 0 : phoneNo.hashCode();
        h *= 1000003;
        h ^= (packageId == null) ? 0 : packageId.hashCode();
        h *= 1000003;
        h ^= (aocTransID == null) ? 0 : aocTransID.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUserActiveTransactionLog> {
      @Override
      public GetUserActiveTransactionLog map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer. Assigning it to a primitive int unboxes it, so a null id
        // from the response throws NullPointerException here.
        final int id = reader.readInt($responseFields[1]);
        final Integer userId = reader.readInt($responseFields[2]);
        final Boolean isSubscription = reader.readBoolean($responseFields[3]);
        final String phoneNo = reader.readString($responseFields[4]);
        final Integer packageId = reader.readInt($responseFields[5]);
        final String aocTransID = reader.readString($responseFields[6]);
        // The constructor rejects a null __typename, so a response missing that field fails at
        // this point.
        return new GetUserActiveTransactionLog(__typename, id, userId, isSubscription, phoneNo, packageId, aocTransID);
      }
    }
  }
}

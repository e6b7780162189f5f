/*
 * Defines a GraphQL query that fetches a list of payment log records for one user id and token,
 * and turns the response into immutable Java objects. A caller builds the query through the
 * constructor or the Builder, and both routes end in a Variables object that holds userId and
 * token and writes them as operation variables. The Apollo client asks the query for its document,
 * id, variables and responseFieldMapper. Data.Mapper reads the top-level list and hands each
 * element to GetUserEveryPaymentLog.Mapper, which reads the eleven fields by position in
 * $responseFields. The marshallers walk the same field arrays to write objects back through a
 * ResponseWriter.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetUserEveryPaymentLogQuery implements Query<GetUserEveryPaymentLogQuery.Data, GetUserEveryPaymentLogQuery.Data, GetUserEveryPaymentLogQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this query reports the same id.
   */
  public static final String OPERATION_ID = "c7d8dc431b5d98a44a255b8ac5dd37d0497aaaf96ef2346751072679233da5bf";

  public static final String QUERY_DOCUMENT = "query getUserEveryPaymentLog($userId : Int!, $token : String!) {\n" +
      "  getUserEveryPaymentLog(userId: $userId, token : $token) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    userId\n" +
      "    isSubscription\n" +
      "    phoneNo\n" +
      "    packageId\n" +
      "    TxId\n" +
      "    methods\n" +
      "    promoCode\n" +
      "    expiryDate\n" +
      "    isFreeForAll\n" +
      "  }\n" +
      "}";

  /**
   * The name returned here is the same as the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserEveryPaymentLog";
    }
  };

  private final GetUserEveryPaymentLogQuery.Variables variables;

  /**
   * A null token is rejected before Variables is built. userId is a primitive, so it cannot be
   * null, and any int, including 0, is accepted.
   */
  public GetUserEveryPaymentLogQuery(int userId, @NotNull String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new GetUserEveryPaymentLogQuery.Variables(userId, token);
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
  public GetUserEveryPaymentLogQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetUserEveryPaymentLogQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. Its only state is the nested item mapper, so separate
    // calls share nothing.
    return new GetUserEveryPaymentLogQuery.Data.Mapper();
  }

  @Override
  public GetUserEveryPaymentLogQuery.Data wrapData(GetUserEveryPaymentLogQuery.Data data) {
    // The query's raw and wrapped data types are both Data, so no conversion is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start at their defaults. If userId() is never called, build() sends 0, while token must
   * be set or build() fails.
   */
  public static final class Builder {
    private int userId;

    private @NotNull String token;

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    public GetUserEveryPaymentLogQuery build() {
      // Fails here if token() was never called or was given null.
      Utils.checkNotNull(token, "token == null");
      return new GetUserEveryPaymentLogQuery(userId, token);
    }
  }

  /**
   * Holds each value twice: in typed fields for the getters and marshaller, and in valueMap for
   * the map view. The two copies are only filled together, in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final @NotNull String token;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() yields userId before token. The
     * transient modifier leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId, @NotNull String token) {
      this.userId = userId;
      this.token = token;
      // The int is autoboxed to an Integer in the map.
      this.valueMap.put("userId", userId);
      this.valueMap.put("token", token);
    }

    public int userId() {
      return userId;
    }

    public @NotNull String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view backed by the internal map, so they cannot change the
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here must match $userId and $token in QUERY_DOCUMENT, or the server
          // receives values it cannot bind.
          writer.writeInt("userId", userId);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One list field whose arguments are bound to variables: each "kind":"Variable" entry tells
     * the client to take the argument from the named operation variable. The true flag marks the
     * list as optional, so a response without it can give Data a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getUserEveryPaymentLog", "getUserEveryPaymentLog", new UnmodifiableMapBuilder<String, Object>(2)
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
     * Stored as passed, without a copy, and may be null because the field is optional. equals and
     * hashCode handle the null case.
     */
    final List<GetUserEveryPaymentLog> getUserEveryPaymentLog;

    /**
     * Filled on the first toString() call and reused after that. Later changes to the contents of
     * the passed list do not show up in the cached text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash. Without it, an object whose hash is 0
     * would recompute it on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetUserEveryPaymentLog> getUserEveryPaymentLog) {
      this.getUserEveryPaymentLog = getUserEveryPaymentLog;
    }

    public List<GetUserEveryPaymentLog> getUserEveryPaymentLog() {
      return this.getUserEveryPaymentLog;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list is written as a whole, and each element is written as a nested object through
          // its own marshaller.
          writer.writeList($responseFields[0], getUserEveryPaymentLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List from the callback is cast back to the element type. The cast is
              // unchecked, so it relies on the items being the list passed in above.
              for (GetUserEveryPaymentLog $item : (List<GetUserEveryPaymentLog>) items) {
                listItemWriter.writeObject($item.marshaller());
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
          + "getUserEveryPaymentLog=" + getUserEveryPaymentLog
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
        // Two null lists are equal. Otherwise List.equals compares element by element using
        // GetUserEveryPaymentLog.equals.
        return ((this.getUserEveryPaymentLog == null) ? (that.getUserEveryPaymentLog == null) : this.getUserEveryPaymentLog.equals(that.getUserEveryPaymentLog));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h = 1 * 1000003 = 1000003, then XOR with the list's hash. A null list
        // contributes 0 and leaves 1000003.
        h *= 1000003;
        h ^= (getUserEveryPaymentLog == null) ? 0 : getUserEveryPaymentLog.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every element of the list.
       */
      final GetUserEveryPaymentLog.Mapper getUserEveryPaymentLogFieldMapper = new GetUserEveryPaymentLog.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ListReader is called once for each element, and each element is read as a nested
        // object through the shared item mapper.
        final List<GetUserEveryPaymentLog> getUserEveryPaymentLog = reader.readList($responseFields[0],
                  new ResponseReader.ListReader<GetUserEveryPaymentLog>() {
          @Override
          public GetUserEveryPaymentLog read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetUserEveryPaymentLog>() {
              @Override
              public GetUserEveryPaymentLog read(ResponseReader reader) {
                return getUserEveryPaymentLogFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getUserEveryPaymentLog);
      }
    }
  }

  public static class GetUserEveryPaymentLog {
    /**
     * The marshaller and Mapper index this array by position, 0 to 10, so reordering it changes
     * which value goes with which field. Only __typename and id are marked non-optional (false);
     * the rest may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSubscription", "isSubscription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNo", "phoneNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("packageId", "packageId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("TxId", "TxId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("methods", "methods", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("promoCode", "promoCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expiryDate", "expiryDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFreeForAll", "isFreeForAll", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int id;

    final @Nullable Integer userId;

    final @Nullable Boolean isSubscription;

    final @Nullable String phoneNo;

    final @Nullable Integer packageId;

    final @Nullable String TxId;

    final @Nullable String methods;

    final @Nullable String promoCode;

    final @Nullable String expiryDate;

    final @Nullable Boolean isFreeForAll;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. id is a primitive, and every other argument may be
     * null.
     */
    public GetUserEveryPaymentLog(@NotNull String __typename, int id, @Nullable Integer userId,
        @Nullable Boolean isSubscription, @Nullable String phoneNo, @Nullable Integer packageId,
        @Nullable String TxId, @Nullable String methods, @Nullable String promoCode,
        @Nullable String expiryDate, @Nullable Boolean isFreeForAll) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.userId = userId;
      this.isSubscription = isSubscription;
      this.phoneNo = phoneNo;
      this.packageId = packageId;
      this.TxId = TxId;
      this.methods = methods;
      this.promoCode = promoCode;
      this.expiryDate = expiryDate;
      this.isFreeForAll = isFreeForAll;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public @Nullable Integer userId() {
      return this.userId;
    }

    public @Nullable Boolean isSubscription() {
      return this.isSubscription;
    }

    public @Nullable String phoneNo() {
      return this.phoneNo;
    }

    public @Nullable Integer packageId() {
      return this.packageId;
    }

    public @Nullable String TxId() {
      return this.TxId;
    }

    public @Nullable String methods() {
      return this.methods;
    }

    public @Nullable String promoCode() {
      return this.promoCode;
    }

    public @Nullable String expiryDate() {
      return this.expiryDate;
    }

    public @Nullable Boolean isFreeForAll() {
      return this.isFreeForAll;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same order as $responseFields. Nullable Integer and Boolean
          // values are passed as they are, nulls included.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], userId);
          writer.writeBoolean($responseFields[3], isSubscription);
          writer.writeString($responseFields[4], phoneNo);
          writer.writeInt($responseFields[5], packageId);
          writer.writeString($responseFields[6], TxId);
          writer.writeString($responseFields[7], methods);
          writer.writeString($responseFields[8], promoCode);
          writer.writeString($responseFields[9], expiryDate);
          writer.writeBoolean($responseFields[10], isFreeForAll);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetUserEveryPaymentLog{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "userId=" + userId + ", "
          + "isSubscription=" + isSubscription + ", "
          + "phoneNo=" + phoneNo + ", "
          + "packageId=" + packageId + ", "
          + "TxId=" + TxId + ", "
          + "methods=" + methods + ", "
          + "promoCode=" + promoCode + ", "
          + "expiryDate=" + expiryDate + ", "
          + "isFreeForAll=" + isFreeForAll
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserEveryPaymentLog) {
        GetUserEveryPaymentLog that = (GetUserEveryPaymentLog) o;
        // __typename is compared without a null check, which relies on the constructor rejecting
        // null. The nullable fields use the same both-null-or-equal pattern as Data.equals.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.isSubscription == null) ? (that.isSubscription == null) : this.isSubscription.equals(that.isSubscription))
         && ((this.phoneNo == null) ? (that.phoneNo == null) : this.phoneNo.equals(that.phoneNo))
         && ((this.packageId == null) ? (that.packageId == null) : this.packageId.equals(that.packageId))
         && ((this.TxId == null) ? (that.TxId == null) : this.TxId.equals(that.TxId))
         && ((this.methods == null) ? (that.methods == null) : this.methods.equals(that.methods))
         && ((this.promoCode == null) ? (that.promoCode == null) : this.promoCode.equals(that.promoCode))
         && ((this.expiryDate == null) ? (that.expiryDate == null) : this.expiryDate.equals(that.expiryDate))
         && ((this.isFreeForAll == null) ? (that.isFreeForAll == null) : this.isFreeForAll.equals(that.isFreeForAll));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs the next field, wrapping on int overflow.
        // After two steps h = ((1000003 ^ typenameHash) * 1000003) ^ id, with id mixed in as its
        // raw int value.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
        h ^= (TxId == null) ? 0 : TxId.hashCode();
        h *= 1000003;
        h ^= (methods == null) ? 0 : methods.hashCode();
        h *= 1000003;
        h ^= (promoCode == null) ? 0 : promoCode.hashCode();
        h *= 1000003;
        h ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
        h *= 1000003;
        h ^= (isFreeForAll == null) ? 0 : isFreeForAll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUserEveryPaymentLog> {
      @Override
      public GetUserEveryPaymentLog map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer that is unboxed into int here, so a null would throw
        // NullPointerException. id is declared non-optional in $responseFields.
        final int id = reader.readInt($responseFields[1]);
        final @Nullable Integer userId = reader.readInt($responseFields[2]);
        final @Nullable Boolean isSubscription = reader.readBoolean($responseFields[3]);
        final @Nullable String phoneNo = reader.readString($responseFields[4]);
        final @Nullable Integer packageId = reader.readInt($responseFields[5]);
        final @Nullable String TxId = reader.readString($responseFields[6]);
        final @Nullable String methods = reader.readString($responseFields[7]);
        final @Nullable String promoCode = reader.readString($responseFields[8]);
        final @Nullable String expiryDate = reader.readString($responseFields[9]);
        final @Nullable Boolean isFreeForAll = reader.readBoolean($responseFields[10]);
        // The arguments follow the constructor's parameter order, which is also the order of
        // $responseFields.
        return new GetUserEveryPaymentLog(__typename, id, userId, isSubscription, phoneNo, packageId, TxId, methods, promoCode, expiryDate, isFreeForAll);
      }
    }
  }
}

/*
 * Describes one GraphQL query that fetches a user's last active payment log entries and turns the
 * response into immutable Java objects. A caller creates the query through the constructor or the
 * Builder, and both wrap userId and token into Variables. The Query interface methods
 * queryDocument(), operationId() and variables() expose the request text and its inputs.
 * Data.Mapper decodes the response by reading the top-level list and handing each element to
 * GetUserLastActivePaymentLog.Mapper, and Data.marshaller() writes the objects back out along the
 * reverse path. Each response class has a static $responseFields array, and both its reader and
 * its writer depend on that array's index order.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * return payment for particular user
 */
public final class GetUserLastActivePaymentLogQuery implements Query<GetUserLastActivePaymentLogQuery.Data, GetUserLastActivePaymentLogQuery.Data, GetUserLastActivePaymentLogQuery.Variables> {
  /**
   * Identifier returned by operationId(); it is a fixed literal, so editing QUERY_DOCUMENT does
   * not change it.
   */
  public static final String OPERATION_ID = "0237587c371c1573f75e262491b19a64a42127f8caaccc88e7eebc915ac1b2cb";

  /**
   * GraphQL text sent for this operation; it declares $userId and $token as non-null (Int!,
   * String!), and each selected field corresponds to one entry of
   * GetUserLastActivePaymentLog.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "query getUserLastActivePaymentLog($userId : Int!, $token : String!) {\n"
      + "  getUserLastActivePaymentLog(userId: $userId, token : $token) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    userId\n"
      + "    isSubscription\n"
      + "    phoneNo\n"
      + "    packageId\n"
      + "    TxId\n"
      + "    methods\n"
      + "    promoCode\n"
      + "    expiryDate\n"
      + "    isFreeForAll\n"
      + "  }\n"
      + "}";

  /**
   * Single shared instance; name() always returns the same operation name string that appears in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserLastActivePaymentLog";
    }
  };

  private final GetUserLastActivePaymentLogQuery.Variables variables;

  /**
   * Rejects a null token up front so Variables never holds null for the String! variable; userId
   * is a primitive and needs no check.
   */
  public GetUserLastActivePaymentLogQuery(int userId, @NotNull String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new GetUserLastActivePaymentLogQuery.Variables(userId, token);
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
   * Data and the wrapped type are the same class here, so the parsed data is passed through as is.
   */
  @Override
  public GetUserLastActivePaymentLogQuery.Data wrapData(GetUserLastActivePaymentLogQuery.Data data) {
    return data;
  }

  @Override
  public GetUserLastActivePaymentLogQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new mapper on each call; Data.Mapper holds only a nested mapper with no fields, so
   * each new one costs little.
   */
  @Override
  public ResponseFieldMapper<GetUserLastActivePaymentLogQuery.Data> responseFieldMapper() {
    return new GetUserLastActivePaymentLogQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent alternative to the constructor; setters may be called in any order, and each build()
   * call produces a new query from the current values.
   */
  public static final class Builder {
    /**
     * Stays 0 when userId(int) is never called, because build() does not check it.
     */
    private int userId;

    /**
     * Starts null despite the annotation; build() fails if token(String) was never called or was
     * given null.
     */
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

    /**
     * Delegates to the constructor, which repeats the null check on token.
     */
    public GetUserLastActivePaymentLogQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new GetUserLastActivePaymentLogQuery(userId, token);
    }
  }

  @SuppressWarnings("unused")
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists userId before token; transient
     * excludes the map from Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int userId;

    private final @NotNull String token;

    Variables(int userId, @NotNull String token) {
      this.userId = userId;
      this.token = token;
      // userId is autoboxed to Integer; the map keys match the variable names in QUERY_DOCUMENT
      // without the $ sign.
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
      // Read-only view over the internal map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two values as valueMap(), using the typed writer calls: userId as an int
      // and token as a string.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("userId", userId);
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * A data wrapper class of serialized server responses for type safety.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing the top-level list field; its argument map binds the userId and
     * token arguments to variables of the same names, and true marks the list as optional, so a
     * null response value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getUserLastActivePaymentLog", "getUserLastActivePaymentLog", new UnmodifiableMapBuilder<String, Object>(2)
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
     * Null when the response carries null for the list; Mapper maps the items inside one by one.
     */
    final @Nullable List<GetUserLastActivePaymentLog> getUserLastActivePaymentLog;

    /**
     * Lazily built caches for toString() and hashCode(); because all data fields are final, a
     * cached value never goes out of date, and volatile makes a finished value visible to other
     * threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 can be a real hash result and so cannot mark the cache as empty.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<GetUserLastActivePaymentLog> getUserLastActivePaymentLog) {
      this.getUserLastActivePaymentLog = getUserLastActivePaymentLog;
    }

    public @Nullable List<GetUserLastActivePaymentLog> getUserLastActivePaymentLog() {
      return this.getUserLastActivePaymentLog;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes the list and a writer callback; the callback casts each raw element back to
          // GetUserLastActivePaymentLog and writes it with that element's own marshaller.
          writer.writeList($responseFields[0], getUserLastActivePaymentLog, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetUserLastActivePaymentLog) item).marshaller());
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
          + "getUserLastActivePaymentLog=" + getUserLastActivePaymentLog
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
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element, which relies on GetUserLastActivePaymentLog.equals.
        return ((this.getUserLastActivePaymentLog == null) ? (that.getUserLastActivePaymentLog == null) : this.getUserLastActivePaymentLog.equals(that.getUserLastActivePaymentLog));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Concurrent first calls may each compute the hash, but they produce the same number, so
      // whichever write lands last stores the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with a null list, h becomes 1 * 1000003 = 1000003, then 1000003 XOR 0 =
        // 1000003.
        h ^= (getUserLastActivePaymentLog == null) ? 0 : getUserLastActivePaymentLog.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final GetUserLastActivePaymentLog.Mapper getUserLastActivePaymentLogFieldMapper = new GetUserLastActivePaymentLog.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the list field; for each element, readObject opens a nested reader that
        // the item mapper consumes field by field.
        final List<GetUserLastActivePaymentLog> getUserLastActivePaymentLog = reader.readList($responseFields[0], new ResponseReader.ListReader<GetUserLastActivePaymentLog>() {
          @Override
          public GetUserLastActivePaymentLog read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetUserLastActivePaymentLog>() {
              @Override
              public GetUserLastActivePaymentLog read(ResponseReader reader) {
                return getUserLastActivePaymentLogFieldMapper.map(reader);
              }
            });
          }
        });
        // The list may be null if the optional field was null in the response.
        return new Data(getUserLastActivePaymentLog);
      }
    }
  }

  /**
   * One payment log entry with eleven fields; __typename and id are required, and the other nine
   * may be null.
   */
  public static class GetUserLastActivePaymentLog {
    /**
     * The order here matters: marshaller() and Mapper.map() refer to entries by index 0 to 10, so
     * inserting or reordering an entry means changing both. The false flag on __typename and id
     * marks them required; the rest pass true for optional.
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

    /**
     * Primitive int because the field is declared non-optional; Mapper.map() unboxes the reader's
     * Integer into it.
     */
    final int id;

    /**
     * Boxed types let null stand for a missing value, unlike id.
     */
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

    public GetUserLastActivePaymentLog(@NotNull String __typename, int id, @Nullable Integer userId,
        @Nullable Boolean isSubscription, @Nullable String phoneNo, @Nullable Integer packageId,
        @Nullable String TxId, @Nullable String methods, @Nullable String promoCode,
        @Nullable String expiryDate, @Nullable Boolean isFreeForAll) {
      // Only __typename is null-checked, and a null there throws with the given message; the
      // optional fields accept null.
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

    /**
     * Writes the eleven fields in the same index order as $responseFields; the primitive id is
     * boxed when passed to writeInt.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
        // Built once on the first call; null fields print as the word null.
        $toString = "GetUserLastActivePaymentLog{"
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
      if (o instanceof GetUserLastActivePaymentLog) {
        GetUserLastActivePaymentLog that = (GetUserLastActivePaymentLog) o;
        // __typename is compared with equals directly because the constructor guarantees it is
        // non-null; id is compared with ==, and a nullable field counts as equal when both sides
        // are null.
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
      // Mixes in the same eleven fields that equals compares, in declaration order, so equal
      // objects give equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // id is XORed in directly as an int; a nullable field contributes 0 when null, so for
        // example a null userId leaves h unchanged after its multiply step.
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

    public static final class Mapper implements ResponseFieldMapper<GetUserLastActivePaymentLog> {
      @Override
      public GetUserLastActivePaymentLog map(ResponseReader reader) {
        // Each read looks up the field named by its $responseFields entry; reads of the optional
        // fields can yield null.
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, which is unboxed here because id is required.
        final int id = reader.readInt($responseFields[1]);
        final Integer userId = reader.readInt($responseFields[2]);
        final Boolean isSubscription = reader.readBoolean($responseFields[3]);
        final String phoneNo = reader.readString($responseFields[4]);
        final Integer packageId = reader.readInt($responseFields[5]);
        final String TxId = reader.readString($responseFields[6]);
        final String methods = reader.readString($responseFields[7]);
        final String promoCode = reader.readString($responseFields[8]);
        final String expiryDate = reader.readString($responseFields[9]);
        final Boolean isFreeForAll = reader.readBoolean($responseFields[10]);
        // Arguments follow the constructor's parameter order, which is also the $responseFields
        // order.
        return new GetUserLastActivePaymentLog(__typename, id, userId, isSubscription, phoneNo, packageId, TxId, methods, promoCode, expiryDate, isFreeForAll);
      }
    }
  }
}

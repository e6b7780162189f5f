/*
 * Describes an Apollo GraphQL query that fetches a user's notifications, sending a token string
 * and an integer user id as the variables toekn and userIds. A caller gets an instance from the
 * constructor or from Builder, and either way a Variables object is stored; the client sends
 * QUERY_DOCUMENT with what Variables.marshaller() writes. The reply is parsed through
 * responseFieldMapper(): Data.Mapper reads an optional list and hands each element to
 * GetNotificationsOfUser.Mapper. Both response types are immutable holders that cache toString and
 * hashCode, and their $responseFields indices tie each mapper and marshaller to the same field
 * order, so these pieces must change together.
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

public final class GetNotificationsQuery implements Query<GetNotificationsQuery.Data, GetNotificationsQuery.Data, GetNotificationsQuery.Variables> {
  /**
   * Returned unchanged by operationId() for every instance, whatever the variables hold.
   */
  public static final String OPERATION_ID = "f849e2dc1792ef90878034eb30de05ea71ec52d9b446c4c8986ebd84f5e0feb7";

  /**
   * Declares $toekn and $userIds, which must match the keys that Variables puts in valueMap() and
   * writes in marshaller(). The selected fields must match GetNotificationsOfUser.$responseFields
   * in name and order. __typename is selected because the element constructor rejects a null one.
   */
  public static final String QUERY_DOCUMENT = "query GetNotifications($toekn:String!, $userIds:Int!) {\n"
      + "  getNotificationsOfUser(token:$toekn, userId:$userIds) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    text\n"
      + "    senderName\n"
      + "    senderPhone\n"
      + "    pin\n"
      + "    read\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNotifications";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null token before Variables is built, so variables() never holds a null toekn;
   * userIds is a primitive int and cannot be null.
   */
  public GetNotificationsQuery(String toekn, int userIds) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(toekn, userIds);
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
   * Data is both the parsed and the wrapped type here, so no conversion is needed and the argument
   * is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Each call gives a fresh Data.Mapper, which makes one GetNotificationsOfUser.Mapper and reuses
   * it for every list element.
   */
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
   * Mutable collector whose setters return this so calls can chain. If userIds(int) is never
   * called, userIds stays 0, the default for an int field.
   */
  public static final class Builder {
    private String toekn;

    private int userIds;

    /**
     * Package-private, so code outside com.calravo.peep must go through builder().
     */
    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder userIds(int userIds) {
      this.userIds = userIds;
      return this;
    }

    /**
     * A Builder that never received toekn fails here with the message "toekn == null". The
     * constructor repeats the same check for callers that skip the Builder.
     */
    public GetNotificationsQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      return new GetNotificationsQuery(toekn, userIds);
    }
  }

  /**
   * Holds the two inputs and exposes them in two forms: valueMap() as a name-to-value map and
   * marshaller() as writes to an InputFieldWriter. Both forms use the names toekn and userIds in
   * that order.
   */
  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final int userIds;

    /**
     * LinkedHashMap keeps insertion order, so toekn comes before userIds. Being transient, the map
     * is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, int userIds) {
      this.toekn = toekn;
      this.userIds = userIds;
      this.valueMap.put("toekn", toekn);
      // The int is autoboxed to an Integer when it goes into the map.
      this.valueMap.put("userIds", userIds);
    }

    public String toekn() {
      return toekn;
    }

    public int userIds() {
      return userIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map, so callers cannot add or remove variables; any attempt to
      // change it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same names as valueMap(). A name changed here but not in QUERY_DOCUMENT would
          // send a variable the document does not declare.
          writer.writeString("toekn", toekn);
          writer.writeInt("userIds", userIds);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the top-level list. Its arguments bind token to the variable toekn and
     * userId to the variable userIds, and the true flag makes the list optional, so a null list is
     * accepted. Both Mapper and marshaller() use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getNotificationsOfUser", "getNotificationsOfUser", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userIds")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the field is optional. The constructor keeps the reference it is passed.
     */
    final List<GetNotificationsOfUser> getNotificationsOfUser;

    /**
     * The cache fields are volatile so a value computed on one thread is visible on others; two
     * threads racing only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash result and could not also mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<GetNotificationsOfUser> getNotificationsOfUser) {
      this.getNotificationsOfUser = getNotificationsOfUser;
    }

    public List<GetNotificationsOfUser> getNotificationsOfUser() {
      return this.getNotificationsOfUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the elements in list order, each through its own marshaller().
          writer.writeList($responseFields[0], getNotificationsOfUser, new ResponseWriter.ListWriter<GetNotificationsOfUser>() {
            @Override
            public void write(List<GetNotificationsOfUser> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetNotificationsOfUser item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused, so a later change to the list's elements would
      // not appear in the cached text.
      if ($toString == null) {
        $toString = "Data{"
          + "getNotificationsOfUser=" + getNotificationsOfUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNotificationsQuery.Data) {
        GetNotificationsQuery.Data that = (GetNotificationsQuery.Data) o;
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element; element comparison uses GetNotificationsOfUser.equals.
        return ((this.getNotificationsOfUser == null) ? (that.getNotificationsOfUser == null) : this.getNotificationsOfUser.equals(that.getNotificationsOfUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then multiplies by 1000003 and XORs in the field's hash, with 0 for null. A
      // null list gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getNotificationsOfUser == null) ? 0 : getNotificationsOfUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Made once per Data.Mapper and shared by every element read in map().
       */
      final GetNotificationsOfUser.Mapper getNotificationsOfUserFieldMapper = new GetNotificationsOfUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // turned into a GetNotificationsOfUser by the shared nested mapper.
        final List<GetNotificationsOfUser> getNotificationsOfUser = reader.readList($responseFields[0], new ResponseReader.ListReader<GetNotificationsOfUser>() {
          @Override
          public GetNotificationsOfUser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetNotificationsOfUser>() {
              @Override
              public GetNotificationsOfUser read(ResponseReader reader) {
                return getNotificationsOfUserFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getNotificationsOfUser);
      }
    }
  }

  public static class GetNotificationsOfUser {
    /**
     * Seven entries, in the order the mapper reads and the marshaller writes. Only __typename has
     * optional set to false; the other six may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("senderName", "senderName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("senderPhone", "senderPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pin", "pin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("read", "read", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed types such as Integer and Boolean let a missing value be held as null.
     */
    final Integer id;

    final String text;

    final String senderName;

    final String senderPhone;

    final String pin;

    final Boolean read;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetNotificationsOfUser(String __typename, Integer id, String text, String senderName, String senderPhone, String pin, Boolean read) {
      // The only constructor check. Because __typename is never null, equals and hashCode call its
      // methods without a null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.text = text;
      this.senderName = senderName;
      this.senderPhone = senderPhone;
      this.pin = pin;
      this.read = read;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String text() {
      return this.text;
    }

    public String senderName() {
      return this.senderName;
    }

    public String senderPhone() {
      return this.senderPhone;
    }

    public String pin() {
      return this.pin;
    }

    public Boolean read() {
      return this.read;
    }

    /**
     * Writes all seven fields, nulls included, at the same indices the mapper reads, so an object
     * that is mapped and then marshalled keeps each value under its own name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], senderName);
          writer.writeString($responseFields[4], senderPhone);
          writer.writeString($responseFields[5], pin);
          writer.writeBoolean($responseFields[6], read);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetNotificationsOfUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text + ", "
          + "senderName=" + senderName + ", "
          + "senderPhone=" + senderPhone + ", "
          + "pin=" + pin + ", "
          + "read=" + read
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNotificationsQuery.GetNotificationsOfUser) {
        GetNotificationsQuery.GetNotificationsOfUser that = (GetNotificationsQuery.GetNotificationsOfUser) o;
        // __typename is compared directly because the constructor keeps it non-null. Every other
        // field counts two nulls as equal and a null against a value as different.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.senderName == null) ? (that.senderName == null) : this.senderName.equals(that.senderName))
         && ((this.senderPhone == null) ? (that.senderPhone == null) : this.senderPhone.equals(that.senderPhone))
         && ((this.pin == null) ? (that.pin == null) : this.pin.equals(that.pin))
         && ((this.read == null) ? (that.read == null) : this.read.equals(that.read));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the seven fields is folded in by multiply-then-XOR. With __typename hash t and all
      // other fields null, the result is (1000003 ^ t) * 1000003 to the sixth power, with int
      // overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (senderName == null) ? 0 : senderName.hashCode();
        h *= 1000003;
        h ^= (senderPhone == null) ? 0 : senderPhone.hashCode();
        h *= 1000003;
        h ^= (pin == null) ? 0 : pin.hashCode();
        h *= 1000003;
        h ^= (read == null) ? 0 : read.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNotificationsOfUser> {
      @Override
      public GetNotificationsOfUser map(ResponseReader reader) {
        // Reads each field by index with the reader method that matches its type. A null
        // __typename from the reader makes the constructor check fail; optional fields simply stay
        // null.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String senderName = reader.readString($responseFields[3]);
        final String senderPhone = reader.readString($responseFields[4]);
        final String pin = reader.readString($responseFields[5]);
        final Boolean read = reader.readBoolean($responseFields[6]);
        return new GetNotificationsOfUser(__typename, id, text, senderName, senderPhone, pin, read);
      }
    }
  }
}

/*
 * Describes one GraphQL operation, RemoveCamAccess, which calls removeCameraAccessOfUsers with a
 * token, a camera id and a list of user refs, and turns the reply into typed objects. A caller
 * creates the query through the constructor or the Builder, and both store the inputs in
 * Variables. An Apollo client reads the Query methods, writes the inputs through
 * Variables.marshaller, and passes the reply to responseFieldMapper. Data.Mapper reads the single
 * top-level object and hands its fields to RemoveCameraAccessOfUsers.Mapper. The static
 * $responseFields arrays describe the reply shape and are shared by the mappers and by the
 * marshallers that write a reply back out.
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

@SuppressWarnings ({"unchecked", "cast"})
public final class RemoveCamAccessQuery implements Query<RemoveCamAccessQuery.Data, RemoveCamAccessQuery.Data, RemoveCamAccessQuery.Variables> {
  // Returned unchanged by operationId for every instance; it does not depend on the variables.
  public static final String OPERATION_ID = "4f83cb0316bf888fc1e39c20b157d77b1617fa42c6c119f0b28999c54e43261c";

  // The variable names declared here ($toekn, $cameraIds, $userRefss) must match the keys used by
  // valueMap and Variables.marshaller and the variableName entries in Data.$responseFields.
  // Arguments are bound by these names, so renaming only one place leaves an argument unbound. The
  // ! marks make all three required; the client-side null checks cover the two object-typed
  // inputs.
  public static final String QUERY_DOCUMENT = "query RemoveCamAccess($toekn:String!, $cameraIds:Int!, $userRefss:[String]!) {\n"
      + "  removeCameraAccessOfUsers(token: $toekn, cameraId: $cameraIds, userRefs: $userRefss) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  // A single shared instance, so name() returns the same object for every query.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemoveCamAccess";
    }
  };

  private final RemoveCamAccessQuery.Variables variables;

  // A null token or list is rejected here rather than later when the request is written. cameraIds
  // is a primitive and always has a value. The list reference is stored as given, not copied, so
  // later changes made by the caller show through.
  public RemoveCamAccessQuery(String toekn, int cameraIds, List<String> userRefss) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(userRefss, "userRefss == null");
    variables = new RemoveCamAccessQuery.Variables(toekn, cameraIds, userRefss);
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
  public RemoveCamAccessQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RemoveCamAccessQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call; it holds only a nested mapper and no state from any
    // reply.
    return new RemoveCamAccessQuery.Data.Mapper();
  }

  @Override
  public RemoveCamAccessQuery.Data wrapData(RemoveCamAccessQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Mutable alternative to the constructor. Setters may be called in any order and repeated, and
  // the last value wins. An unset cameraIds stays at the int default 0 and is sent as 0, while an
  // unset token or list makes build throw.
  public static final class Builder {
    private String toekn;

    private int cameraIds;

    private List<String> userRefss;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder cameraIds(int cameraIds) {
      this.cameraIds = cameraIds;
      return this;
    }

    public Builder userRefss(List<String> userRefss) {
      this.userRefss = userRefss;
      return this;
    }

    /**
     * Repeats the constructor's null checks, so a missing setter call fails at build time with a
     * named message.
     */
    public RemoveCamAccessQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(userRefss, "userRefss == null");
      return new RemoveCamAccessQuery(toekn, cameraIds, userRefss);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final int cameraIds;

    private final List<String> userRefss;

    /**
     * Insertion-ordered, so valueMap lists entries in the order the query declares them; transient
     * keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, int cameraIds, List<String> userRefss) {
      this.toekn = toekn;
      this.cameraIds = cameraIds;
      this.userRefss = userRefss;
      // Keys are the GraphQL variable names, not the server argument names (token, cameraId,
      // userRefs).
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIds", cameraIds);
      this.valueMap.put("userRefss", userRefss);
    }

    public String toekn() {
      return toekn;
    }

    public int cameraIds() {
      return cameraIds;
    }

    public List<String> userRefss() {
      return userRefss;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove entries, though the list value is the same
      // object that was passed in.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the inputs in declaration order. The list is written through the callback
          // below, item by item, with each item as a string, so an empty list yields a list with
          // no items.
          writer.writeString("toekn", toekn);
          writer.writeInt("cameraIds", cameraIds);
          writer.writeList("userRefss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : userRefss) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level reply field: its response name, its field name and an argument
     * map. Each argument entry has kind Variable and names the variable that fills it; for
     * example, server argument token is filled from variable toekn. The true flag marks the field
     * optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeCameraAccessOfUsers", "removeCameraAccessOfUsers", new UnmodifiableMapBuilder<String, Object>(3)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("cameraId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cameraIds")
        .build())
        .put("userRefs", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userRefss")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared optional in $responseFields.
     */
    final RemoveCameraAccessOfUsers removeCameraAccessOfUsers;

    public Data(RemoveCameraAccessOfUsers removeCameraAccessOfUsers) {
      this.removeCameraAccessOfUsers = removeCameraAccessOfUsers;
    }

    public RemoveCameraAccessOfUsers removeCameraAccessOfUsers() {
      return this.removeCameraAccessOfUsers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no nested object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], removeCameraAccessOfUsers != null ? removeCameraAccessOfUsers.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily once and then cached. The fields it reads are final, so concurrent first
      // calls produce equal strings and either one may be kept.
      if ($toString == null) {
        $toString = "Data{"
          + "removeCameraAccessOfUsers=" + removeCameraAccessOfUsers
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
        // Equal when both nested objects are null, or when they are equal by their own equals.
        return ((this.removeCameraAccessOfUsers == null) ? (that.removeCameraAccessOfUsers == null) : this.removeCameraAccessOfUsers.equals(that.removeCameraAccessOfUsers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null nested object: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003,
      // so every such Data hashes to 1000003. The hash is stored before the flag, and both are
      // volatile, so a thread that sees the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeCameraAccessOfUsers == null) ? 0 : removeCameraAccessOfUsers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode. They are transient so they are not serialized, and
     * volatile so a value cached by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused on every map call.
       */
      final RemoveCameraAccessOfUsers.Mapper removeCameraAccessOfUsersFieldMapper = new RemoveCameraAccessOfUsers.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is a callback: the response reader moves into the nested object and
        // the field mapper reads its fields from there.
        final RemoveCameraAccessOfUsers removeCameraAccessOfUsers = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveCameraAccessOfUsers>() {
          @Override
          public RemoveCameraAccessOfUsers read(ResponseReader reader) {
            return removeCameraAccessOfUsersFieldMapper.map(reader);
          }
        });
        return new Data(removeCameraAccessOfUsers);
      }
    }
  }

  // Result object of the remove call: the GraphQL type name and a nullable Boolean flag.
  public static class RemoveCameraAccessOfUsers {
    /**
     * __typename is declared non-optional (false) and result optional (true). The marshaller
     * writes and the mapper reads by these indexes, so the order matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RemoveCameraAccessOfUsers(String __typename, Boolean result) {
      // Throws if the type name is null, so every instance has one; result may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveCameraAccessOfUsers{"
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
      if (o instanceof RemoveCameraAccessOfUsers) {
        RemoveCameraAccessOfUsers that = (RemoveCameraAccessOfUsers) o;
        // __typename is dereferenced directly because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step mix. With __typename hash t and result TRUE (Boolean hashCode 1231), h =
      // ((1000003 ^ t) * 1000003) ^ 1231, computed in int arithmetic that wraps on overflow. A
      // null result contributes 0 instead.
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

    public static final class Mapper implements ResponseFieldMapper<RemoveCameraAccessOfUsers> {
      @Override
      public RemoveCameraAccessOfUsers map(ResponseReader reader) {
        // Reads fields in the order of $responseFields; a null __typename makes the constructor
        // throw, so such a reply fails here.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new RemoveCameraAccessOfUsers(__typename, result);
      }
    }
  }
}

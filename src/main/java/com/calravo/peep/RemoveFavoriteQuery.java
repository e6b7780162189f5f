/*
 * Describes the GraphQL operation RemoveFavorite, which calls removeGroupFromCamera with a camera
 * id, a user id, a group name and a token, and maps the reply into typed objects. Inputs enter
 * through the constructor or the Builder and are held in Variables. Variables exposes them as
 * getters, as an ordered name-to-value map and through a marshaller that writes them as request
 * variables. Reading goes from Data.Mapper to RemoveGroupFromCamera.Mapper. Each step is driven by
 * a static $responseFields array that also drives the matching marshaller, so reading and writing
 * use the same field order and arguments.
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

@SuppressWarnings ({"unchecked", "cast"})
public final class RemoveFavoriteQuery implements Query<RemoveFavoriteQuery.Data, RemoveFavoriteQuery.Data, RemoveFavoriteQuery.Variables> {
  // Constant returned by operationId; it is the same for every instance, whatever the variables.
  public static final String OPERATION_ID = "78152403b35022d46f67bb809f61192f706a31b35f05890d88d1d17bc173d36a";

  // Declares four required variables. Their names must equal the keys used by valueMap and the
  // marshaller and the variableName values in Data.$responseFields, because arguments are bound by
  // name. The argument names (cameraId, userId, groupName, token) differ from the variable names
  // by a trailing s.
  public static final String QUERY_DOCUMENT = "query RemoveFavorite($cameraIds:Int!, $userIds:Int!, $groupNames:String!, $tokens:String!) {\n"
      + "  removeGroupFromCamera(cameraId:$cameraIds, userId:$userIds, groupName:$groupNames, token:$tokens) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemoveFavorite";
    }
  };

  private final RemoveFavoriteQuery.Variables variables;

  // Only the two String inputs can be null, so only they are checked. The ints are primitives and
  // pass through as given, including 0 or negative values, since no range check is made.
  public RemoveFavoriteQuery(int cameraIds, int userIds, String groupNames,
      String tokens) {
    Utils.checkNotNull(groupNames, "groupNames == null");
    Utils.checkNotNull(tokens, "tokens == null");
    variables = new RemoveFavoriteQuery.Variables(cameraIds, userIds, groupNames, tokens);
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
  public RemoveFavoriteQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RemoveFavoriteQuery.Data> responseFieldMapper() {
    // A fresh mapper is made on each call; it carries no state from earlier replies.
    return new RemoveFavoriteQuery.Data.Mapper();
  }

  @Override
  public RemoveFavoriteQuery.Data wrapData(RemoveFavoriteQuery.Data data) {
    // Returns its argument unchanged, because this query uses Data as both its raw and its wrapped
    // result type.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects inputs through setters called in any order. cameraIds and userIds default to 0 if
  // never set, and build throws if groupNames or tokens is still null.
  public static final class Builder {
    private int cameraIds;

    private int userIds;

    private String groupNames;

    private String tokens;

    Builder() {
    }

    public Builder cameraIds(int cameraIds) {
      this.cameraIds = cameraIds;
      return this;
    }

    public Builder userIds(int userIds) {
      this.userIds = userIds;
      return this;
    }

    public Builder groupNames(String groupNames) {
      this.groupNames = groupNames;
      return this;
    }

    public Builder tokens(String tokens) {
      this.tokens = tokens;
      return this;
    }

    /**
     * Fails at build time with a named message; the constructor then checks the same two values
     * again.
     */
    public RemoveFavoriteQuery build() {
      Utils.checkNotNull(groupNames, "groupNames == null");
      Utils.checkNotNull(tokens, "tokens == null");
      return new RemoveFavoriteQuery(cameraIds, userIds, groupNames, tokens);
    }
  }

  // Holds the four inputs as final fields, plus a parallel map keyed by GraphQL variable name.
  public static final class Variables extends Operation.Variables {
    private final int cameraIds;

    private final int userIds;

    private final String groupNames;

    private final String tokens;

    /**
     * LinkedHashMap keeps the put order below, which follows the variable order in QUERY_DOCUMENT.
     * Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int cameraIds, int userIds, String groupNames, String tokens) {
      this.cameraIds = cameraIds;
      this.userIds = userIds;
      this.groupNames = groupNames;
      this.tokens = tokens;
      // The ints are boxed to Integer as they go into the map.
      this.valueMap.put("cameraIds", cameraIds);
      this.valueMap.put("userIds", userIds);
      this.valueMap.put("groupNames", groupNames);
      this.valueMap.put("tokens", tokens);
    }

    public int cameraIds() {
      return cameraIds;
    }

    public int userIds() {
      return userIds;
    }

    public String groupNames() {
      return groupNames;
    }

    public String tokens() {
      return tokens;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so entries cannot be added or removed through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes each variable under its GraphQL variable name in declaration order. The String
          // values were checked non-null before this object could be built.
          writer.writeInt("cameraIds", cameraIds);
          writer.writeInt("userIds", userIds);
          writer.writeString("groupNames", groupNames);
          writer.writeString("tokens", tokens);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes one optional top-level field, removeGroupFromCamera, with four arguments. Each
     * argument entry has kind Variable and names the variable that supplies it; for example,
     * server argument groupName takes the value of variable groupNames.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeGroupFromCamera", "removeGroupFromCamera", new UnmodifiableMapBuilder<String, Object>(4)
        .put("cameraId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cameraIds")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userIds")
        .build())
        .put("groupName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "groupNames")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tokens")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Can be null, since the field is marked optional (true) in $responseFields.
     */
    final RemoveGroupFromCamera removeGroupFromCamera;

    public Data(RemoveGroupFromCamera removeGroupFromCamera) {
      this.removeGroupFromCamera = removeGroupFromCamera;
    }

    public RemoveGroupFromCamera removeGroupFromCamera() {
      return this.removeGroupFromCamera;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when there is no result rather than dereferencing a missing one.
          writer.writeObject($responseFields[0], removeGroupFromCamera != null ? removeGroupFromCamera.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on the first call and then reused. The fields it reads are final, so a racing
      // recomputation yields an equal string.
      if ($toString == null) {
        $toString = "Data{"
          + "removeGroupFromCamera=" + removeGroupFromCamera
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
        return ((this.removeGroupFromCamera == null) ? (that.removeGroupFromCamera == null) : this.removeGroupFromCamera.equals(that.removeGroupFromCamera));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: when removeGroupFromCamera is null, h goes 1 → 1000003 → 1000003 ^ 0 =
      // 1000003. The hash is stored before the flag is set, and both fields are volatile, so a
      // reader that sees the flag set also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeGroupFromCamera == null) ? 0 : removeGroupFromCamera.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazy caches for toString and hashCode. They are excluded from serialization, and volatile so
     * values cached by one thread are seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once along with the outer mapper and reused on every map call.
       */
      final RemoveGroupFromCamera.Mapper removeGroupFromCameraFieldMapper = new RemoveGroupFromCamera.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Passes a callback so the nested mapper reads fields relative to the
        // removeGroupFromCamera object rather than the top level.
        final RemoveGroupFromCamera removeGroupFromCamera = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveGroupFromCamera>() {
          @Override
          public RemoveGroupFromCamera read(ResponseReader reader) {
            return removeGroupFromCameraFieldMapper.map(reader);
          }
        });
        return new Data(removeGroupFromCamera);
      }
    }
  }

  // Payload of the remove call: a required GraphQL type name and an optional Boolean result.
  public static class RemoveGroupFromCamera {
    /**
     * Index 0 is __typename (not optional) and index 1 is result (optional); the marshaller and
     * the mapper both address fields by these indexes.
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

    public RemoveGroupFromCamera(String __typename, Boolean result) {
      // Null type names are rejected here, which lets equals and hashCode call methods on
      // __typename without a null check.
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
          // A null result is written as null; no default value is substituted.
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveGroupFromCamera{"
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
      if (o instanceof RemoveGroupFromCamera) {
        RemoveGroupFromCamera that = (RemoveGroupFromCamera) o;
        // Compares the type name first, then the result, treating two null results as equal.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. With result
      // FALSE (Boolean hashCode 1237) the final step XORs 1237, while a null result XORs 0.
      // Overflow in the multiplication wraps, as int arithmetic does.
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

    public static final class Mapper implements ResponseFieldMapper<RemoveGroupFromCamera> {
      @Override
      public RemoveGroupFromCamera map(ResponseReader reader) {
        // Reads __typename and then result, matching $responseFields; a null type name makes the
        // constructor throw, so such a reply fails here.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new RemoveGroupFromCamera(__typename, result);
      }
    }
  }
}

/*
 * Wraps the AssignToFavorite GraphQL query, which sends two int ids and two strings to
 * assignGroupToCamera and reads back a __typename and a nullable Boolean result. The constructor
 * or the Builder checks the strings, and Variables keeps all four values and serializes them
 * through its marshaller. QUERY_DOCUMENT and OPERATION_ID are handed to the Apollo client on
 * request. On the way back, Data.Mapper reads the single object field and delegates to
 * AssignGroupToCamera.Mapper; both resulting objects are immutable and cache toString and
 * hashCode. The variable names cameraIds, userIds, groupNames and toekn appear in QUERY_DOCUMENT,
 * in Variables and in Data.$responseFields, and all three must agree.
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

public final class AssignToFavoriteQuery implements Query<AssignToFavoriteQuery.Data, AssignToFavoriteQuery.Data, AssignToFavoriteQuery.Variables> {
  public static final String OPERATION_ID = "fd8abdc8bfe2a501c96c28961487faa9ff71722debc9572edbe2f77db965e730";

  /**
   * cameraIds and userIds are declared Int!, which matches the writeInt calls in
   * Variables.marshaller. The field's argument names (cameraId, userId, groupName, token) differ
   * from the variable names bound to them.
   */
  public static final String QUERY_DOCUMENT = "query AssignToFavorite($cameraIds:Int!, $userIds:Int!, $groupNames:String!, $toekn:String!) {\n"
      + "  assignGroupToCamera(cameraId:$cameraIds, userId:$userIds, groupName:$groupNames, token:$toekn) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AssignToFavorite";
    }
  };

  private final Variables variables;

  /**
   * Only the strings are checked. The ids are primitive ints, so they cannot be null, and no range
   * check is made, so 0 or negative ids pass through unchanged.
   */
  public AssignToFavoriteQuery(int cameraIds, int userIds, String groupNames, String toekn) {
    Utils.checkNotNull(groupNames, "groupNames == null");
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(cameraIds, userIds, groupNames, toekn);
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
   * cameraIds and userIds stay 0 if their setters are never called, and build() cannot detect
   * that. Only groupNames and toekn are enforced.
   */
  public static final class Builder {
    private int cameraIds;

    private int userIds;

    private String groupNames;

    private String toekn;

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

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    /**
     * These checks run before the constructor repeats them, so a missing string is reported from
     * build().
     */
    public AssignToFavoriteQuery build() {
      Utils.checkNotNull(groupNames, "groupNames == null");
      Utils.checkNotNull(toekn, "toekn == null");
      return new AssignToFavoriteQuery(cameraIds, userIds, groupNames, toekn);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int cameraIds;

    private final int userIds;

    private final String groupNames;

    private final String toekn;

    /**
     * Insertion order (cameraIds, userIds, groupNames, toekn) is the order valueMap() iterates.
     * The ints are boxed to Integer when stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int cameraIds, int userIds, String groupNames, String toekn) {
      this.cameraIds = cameraIds;
      this.userIds = userIds;
      this.groupNames = groupNames;
      this.toekn = toekn;
      this.valueMap.put("cameraIds", cameraIds);
      this.valueMap.put("userIds", userIds);
      this.valueMap.put("groupNames", groupNames);
      this.valueMap.put("toekn", toekn);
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

    public String toekn() {
      return toekn;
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
          // Ints go through writeInt and strings through writeString, each under the same key that
          // the query declares as a variable.
          writer.writeInt("cameraIds", cameraIds);
          writer.writeInt("userIds", userIds);
          writer.writeString("groupNames", groupNames);
          writer.writeString("toekn", toekn);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map has four entries, each binding a field argument to a variable by name,
     * which matches the outer builder's capacity of 4. Because the field is marked optional
     * (true), Data may hold a null assignGroupToCamera.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("assignGroupToCamera", "assignGroupToCamera", new UnmodifiableMapBuilder<String, Object>(4)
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
          .put("variableName", "toekn")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AssignGroupToCamera assignGroupToCamera;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AssignGroupToCamera assignGroupToCamera) {
      this.assignGroupToCamera = assignGroupToCamera;
    }

    public AssignGroupToCamera assignGroupToCamera() {
      return this.assignGroupToCamera;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the object is absent instead of calling marshaller() on a null
          // reference.
          writer.writeObject($responseFields[0], assignGroupToCamera != null ? assignGroupToCamera.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily once per instance. The fields are final, so the cached text stays correct.
      if ($toString == null) {
        $toString = "Data{"
          + "assignGroupToCamera=" + assignGroupToCamera
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AssignToFavoriteQuery.Data) {
        AssignToFavoriteQuery.Data that = (AssignToFavoriteQuery.Data) o;
        // Two Data objects that both have a null assignGroupToCamera compare equal.
        return ((this.assignGroupToCamera == null) ? (that.assignGroupToCamera == null) : this.assignGroupToCamera.equals(that.assignGroupToCamera));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: a null field gives 1000003; otherwise the result is 1000003 XOR the nested
        // object's hash.
        h ^= (assignGroupToCamera == null) ? 0 : assignGroupToCamera.hashCode();
        $hashCode = h;
        // The flag is set after the value, so a reader that sees true never reads an unset
        // $hashCode.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Mapper and shared across map calls.
       */
      final AssignGroupToCamera.Mapper assignGroupToCameraFieldMapper = new AssignGroupToCamera.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final AssignGroupToCamera assignGroupToCamera = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AssignGroupToCamera>() {
          @Override
          public AssignGroupToCamera read(ResponseReader reader) {
            return assignGroupToCameraFieldMapper.map(reader);
          }
        });
        // A null object from the reader is accepted here, because the field is declared optional.
        return new Data(assignGroupToCamera);
      }
    }
  }

  public static class AssignGroupToCamera {
    /**
     * __typename is at index 0 and required; result is at index 1 and optional. Both the mapper
     * and the marshaller index into this array.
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

    public AssignGroupToCamera(String __typename, Boolean result) {
      // A response without __typename throws NullPointerException here; result may stay null.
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
          // writeBoolean receives the boxed Boolean, so a null result goes out as null.
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AssignGroupToCamera{"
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
      if (o instanceof AssignToFavoriteQuery.AssignGroupToCamera) {
        AssignToFavoriteQuery.AssignGroupToCamera that = (AssignToFavoriteQuery.AssignGroupToCamera) o;
        // Only result needs a null-aware comparison, because the constructor guarantees that
        // __typename is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For result Boolean.FALSE and __typename hash t, h = ((1000003 ^ t) * 1000003) ^ 1237.
        // The int multiplication wraps on overflow.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AssignGroupToCamera> {
      @Override
      public AssignGroupToCamera map(ResponseReader reader) {
        // Reads go in array order, using the same ResponseField objects the marshaller writes
        // with.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new AssignGroupToCamera(__typename, result);
      }
    }
  }
}

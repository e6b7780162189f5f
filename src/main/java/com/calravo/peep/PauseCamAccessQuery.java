/*
 * Sends the pauseOrResumeCameraAccessOfUsers GraphQL request with four inputs: a token, one camera
 * id, a list of user references and a grantAccess flag. The reply is turned into typed objects.
 * Callers build the operation with the constructor or the Builder, and Variables holds the inputs
 * both as a map and as a marshaller. Data.Mapper reads the single reply object through
 * PauseOrResumeCameraAccessOfUsers.Mapper, giving a __typename and a nullable Boolean result. The
 * variable names toekn, cameraIds, userRefss and grantAcc appear in QUERY_DOCUMENT, in Variables
 * and in the argument maps of Data.$responseFields, so a rename must touch all three.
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

/**
 * Data is both the raw and the wrapped result type, so wrapData below returns its argument
 * unchanged.
 */
public final class PauseCamAccessQuery implements Query<PauseCamAccessQuery.Data, PauseCamAccessQuery.Data, PauseCamAccessQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a literal and is not computed from
   * QUERY_DOCUMENT at run time.
   */
  public static final String OPERATION_ID = "18d136041bae1da1203afe3b4c9d0cd1783ad83e5cab658a22339467cc77c711";

  /**
   * The text sent to the server. The four $-variables are the keys that Variables writes, and the
   * ! markers make each one required, which is why the constructor checks the two reference
   * inputs. __typename is selected so the mapper can fill the non-null __typename field.
   */
  public static final String QUERY_DOCUMENT = "query PauseCamAccess($toekn:String!, $cameraIds:Int!, $userRefss:[String]!, $grantAcc:Boolean!) {\n"
      + "  pauseOrResumeCameraAccessOfUsers(token:$toekn, cameraId:$cameraIds, userRefs:$userRefss, grantAccess:$grantAcc) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * Shared instance returned by name(), so every query of this class reports the same operation
   * name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PauseCamAccess";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null token or user list before building Variables; cameraIds and grantAcc are
   * primitives and cannot be null. The list is stored, not copied, and the marshaller iterates it
   * when it runs, so later changes the caller makes to the list show in what is sent.
   */
  public PauseCamAccessQuery(String toekn, int cameraIds, List<String> userRefss, boolean grantAcc) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(userRefss, "userRefss == null");
    variables = new Variables(toekn, cameraIds, userRefss, grantAcc);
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

  /**
   * Returns a new mapper on each call, and each mapper carries its own nested mapper for the reply
   * object.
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
   * Fluent alternative to the constructor. Unset fields keep Java defaults, so cameraIds becomes 0
   * and grantAcc false, while a missing toekn or userRefss makes build() fail with "toekn == null"
   * or "userRefss == null".
   */
  public static final class Builder {
    private String toekn;

    private int cameraIds;

    private List<String> userRefss;

    private boolean grantAcc;

    /**
     * Package-private, so outside code gets builders only through PauseCamAccessQuery.builder().
     */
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

    public Builder grantAcc(boolean grantAcc) {
      this.grantAcc = grantAcc;
      return this;
    }

    public PauseCamAccessQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(userRefss, "userRefss == null");
      return new PauseCamAccessQuery(toekn, cameraIds, userRefss, grantAcc);
    }
  }

  /**
   * Immutable holder of the four inputs, offered two ways: as a name-to-value map for valueMap()
   * and as a marshaller that writes them to Apollo's InputFieldWriter.
   */
  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final int cameraIds;

    private final List<String> userRefss;

    private final boolean grantAcc;

    /**
     * LinkedHashMap keeps the constructor's insertion order, so valueMap() lists toekn, cameraIds,
     * userRefss, grantAcc in that order; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, int cameraIds, List<String> userRefss, boolean grantAcc) {
      this.toekn = toekn;
      this.cameraIds = cameraIds;
      this.userRefss = userRefss;
      this.grantAcc = grantAcc;
      // These keys must equal the names the marshaller writes and the $-variables of
      // QUERY_DOCUMENT; cameraIds and grantAcc are autoboxed to Integer and Boolean here.
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIds", cameraIds);
      this.valueMap.put("userRefss", userRefss);
      this.valueMap.put("grantAcc", grantAcc);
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

    public boolean grantAcc() {
      return grantAcc;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers can read the variables but cannot add or
      // drop any.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("toekn", toekn);
          writer.writeInt("cameraIds", cameraIds);
          // The list is written item by item through a ListWriter callback; for an empty userRefss
          // the callback writes no items.
          writer.writeList("userRefss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : userRefss) {
                listItemWriter.writeString($item);
              }
            }
          });
          // Written last, matching its position in valueMap and in the query text.
          writer.writeBoolean("grantAcc", grantAcc);
        }
      };
    }
  }

  /**
   * Top-level reply holding one nullable pauseOrResumeCameraAccessOfUsers object, read by Mapper
   * and written back out by marshaller().
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single reply field: its name, its four arguments each bound to a Variables key
     * through variableName, and true to mark it optional, matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pauseOrResumeCameraAccessOfUsers", "pauseOrResumeCameraAccessOfUsers", new UnmodifiableMapBuilder<String, Object>(4)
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
        .put("grantAccess", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "grantAcc")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PauseOrResumeCameraAccessOfUsers pauseOrResumeCameraAccessOfUsers;

    /**
     * These volatile fields cache toString and hashCode results so that a value written by one
     * thread is seen by others. Two threads racing here compute the same value from the final
     * field.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a hash that happens to be 0 still count as cached instead of being
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(PauseOrResumeCameraAccessOfUsers pauseOrResumeCameraAccessOfUsers) {
      this.pauseOrResumeCameraAccessOfUsers = pauseOrResumeCameraAccessOfUsers;
    }

    public PauseOrResumeCameraAccessOfUsers pauseOrResumeCameraAccessOfUsers() {
      return this.pauseOrResumeCameraAccessOfUsers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null reply object is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], pauseOrResumeCameraAccessOfUsers != null ? pauseOrResumeCameraAccessOfUsers.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "pauseOrResumeCameraAccessOfUsers=" + pauseOrResumeCameraAccessOfUsers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PauseCamAccessQuery.Data) {
        PauseCamAccessQuery.Data that = (PauseCamAccessQuery.Data) o;
        // Null-safe comparison: two Data objects whose field is null are equal, and a null never
        // equals a non-null.
        return ((this.pauseOrResumeCameraAccessOfUsers == null) ? (that.pauseOrResumeCameraAccessOfUsers == null) : this.pauseOrResumeCameraAccessOfUsers.equals(that.pauseOrResumeCameraAccessOfUsers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // The hash starts at 1 and is multiplied by 1000003 before the field is XORed in. With a
        // null field the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (pauseOrResumeCameraAccessOfUsers == null) ? 0 : pauseOrResumeCameraAccessOfUsers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PauseOrResumeCameraAccessOfUsers.Mapper pauseOrResumeCameraAccessOfUsersFieldMapper = new PauseOrResumeCameraAccessOfUsers.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads field 0 as a nested object and hands its reader to the nested Mapper held by this
        // mapper.
        final PauseOrResumeCameraAccessOfUsers pauseOrResumeCameraAccessOfUsers = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PauseOrResumeCameraAccessOfUsers>() {
          @Override
          public PauseOrResumeCameraAccessOfUsers read(ResponseReader reader) {
            return pauseOrResumeCameraAccessOfUsersFieldMapper.map(reader);
          }
        });
        return new Data(pauseOrResumeCameraAccessOfUsers);
      }
    }
  }

  /**
   * The reply object: a non-null __typename plus a nullable Boolean result.
   */
  public static class PauseOrResumeCameraAccessOfUsers {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("result", "result", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PauseOrResumeCameraAccessOfUsers(String __typename, Boolean result) {
      // __typename is required, so a reply without it fails here with "__typename == null" and no
      // half-filled object is built.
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
          // Writes fields in the index order of $responseFields, the same order Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PauseOrResumeCameraAccessOfUsers{"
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
      if (o instanceof PauseCamAccessQuery.PauseOrResumeCameraAccessOfUsers) {
        PauseCamAccessQuery.PauseOrResumeCameraAccessOfUsers that = (PauseCamAccessQuery.PauseOrResumeCameraAccessOfUsers) o;
        // __typename is compared directly because the constructor forbids null; result uses the
        // null-safe form.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        // After __typename is folded into h, a result of true XORs in 1231, false XORs in 1237 and
        // null XORs in 0, so the three cases give three different hashes. The int multiplication
        // wraps on overflow.
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PauseOrResumeCameraAccessOfUsers> {
      @Override
      public PauseOrResumeCameraAccessOfUsers map(ResponseReader reader) {
        // Reads by position in $responseFields, so the array order and these reads must stay
        // aligned.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new PauseOrResumeCameraAccessOfUsers(__typename, result);
      }
    }
  }
}

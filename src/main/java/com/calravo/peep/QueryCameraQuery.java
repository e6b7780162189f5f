/*
 * Sends the camerasByUser GraphQL request with a user id, a token and an isPublic flag. The reply
 * becomes a list of cameras, each with its details and a list of groups. Data.Mapper walks the
 * reply list and hands each item to CamerasByUser.Mapper, which reads each group through
 * Group.Mapper; the marshaller() methods walk the same tree in reverse, writing the same fields in
 * the same order. Variables holds the three inputs both as a map and as a writer. Each type's
 * $responseFields array fixes its field order, and its Mapper and marshaller both index into it,
 * so all three must change together.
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
 * Data is both the raw and the wrapped result type, so wrapData returns its argument unchanged.
 */
public final class QueryCameraQuery implements Query<QueryCameraQuery.Data, QueryCameraQuery.Data, QueryCameraQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is a literal, not computed from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "a6dc1ed4a6c4bd887988c34f38c2f958341cee22580d0a23942867738f7c365d";

  /**
   * The text sent to the server. It has three required variables ($userIds, $toekn, $ispublic),
   * passed as userId, token and isPublic. Each camera selects nine fields, including a nested
   * groups selection with its own __typename, id and name.
   */
  public static final String QUERY_DOCUMENT = "query QueryCamera($userIds:Int!, $toekn:String!, $ispublic:Boolean!) {\n"
      + "  camerasByUser(userId:$userIds, token:$toekn, isPublic:$ispublic) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    address\n"
      + "    lat\n"
      + "    lon\n"
      + "    adminUserId\n"
      + "    isReachable\n"
      + "    groups {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared instance returned by name(), so every query of this class reports the same operation
   * name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QueryCamera";
    }
  };

  private final Variables variables;

  /**
   * Only the token is checked for null, because userIds and ispublic are primitives; a zero id or
   * a false flag is sent exactly as given.
   */
  public QueryCameraQuery(int userIds, String toekn, boolean ispublic) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(userIds, toekn, ispublic);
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
   * Returns a fresh Data.Mapper, which holds one CamerasByUser.Mapper, which in turn holds one
   * Group.Mapper reused for the whole reply.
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
   * Fluent alternative to the constructor. An unset userIds stays 0 and an unset ispublic stays
   * false, and only a missing toekn makes build() fail.
   */
  public static final class Builder {
    private int userIds;

    private String toekn;

    private boolean ispublic;

    /**
     * Package-private, so builders come only from QueryCameraQuery.builder().
     */
    Builder() {
    }

    public Builder userIds(int userIds) {
      this.userIds = userIds;
      return this;
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder ispublic(boolean ispublic) {
      this.ispublic = ispublic;
      return this;
    }

    /**
     * Checks the token before building, so a builder without toekn fails here with "toekn ==
     * null".
     */
    public QueryCameraQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      return new QueryCameraQuery(userIds, toekn, ispublic);
    }
  }

  /**
   * Immutable holder of the three inputs, exposed both as an ordered map and as a marshaller. The
   * map keys, the names the marshaller writes and the $-variables of QUERY_DOCUMENT are the same
   * three strings.
   */
  public static final class Variables extends Operation.Variables {
    private final int userIds;

    private final String toekn;

    private final boolean ispublic;

    /**
     * Insertion-ordered, so valueMap() yields userIds, toekn, ispublic in constructor order;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userIds, String toekn, boolean ispublic) {
      this.userIds = userIds;
      this.toekn = toekn;
      this.ispublic = ispublic;
      // userIds and ispublic are autoboxed to Integer and Boolean as they go into the map.
      this.valueMap.put("userIds", userIds);
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("ispublic", ispublic);
    }

    public int userIds() {
      return userIds;
    }

    public String toekn() {
      return toekn;
    }

    public boolean ispublic() {
      return ispublic;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view, so callers can read the variables but cannot change them.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the three inputs under the same names used in valueMap and in the query text.
          writer.writeInt("userIds", userIds);
          writer.writeString("toekn", toekn);
          writer.writeBoolean("ispublic", ispublic);
        }
      };
    }
  }

  /**
   * Top-level reply: a nullable list of cameras.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes camerasByUser: its three arguments, each bound through variableName to a Variables
     * key, and true marking the list optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("camerasByUser", "camerasByUser", new UnmodifiableMapBuilder<String, Object>(3)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userIds")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("isPublic", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ispublic")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Kept exactly as handed over by the reader or caller; it is not copied.
     */
    final List<CamerasByUser> camerasByUser;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag caches a hash of 0 as well. The volatile fields make the cached values
     * visible to other threads, and threads racing to fill them compute identical results from the
     * final field.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<CamerasByUser> camerasByUser) {
      this.camerasByUser = camerasByUser;
    }

    public List<CamerasByUser> camerasByUser() {
      return this.camerasByUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter callback writes each camera by calling that camera's own marshaller,
          // which in turn writes the camera's groups.
          writer.writeList($responseFields[0], camerasByUser, new ResponseWriter.ListWriter<CamerasByUser>() {
            @Override
            public void write(List<CamerasByUser> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CamerasByUser item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and returned unchanged afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "camerasByUser=" + camerasByUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryCameraQuery.Data) {
        QueryCameraQuery.Data that = (QueryCameraQuery.Data) o;
        // Null-safe: two null lists are equal, and two non-null lists are compared with
        // List.equals, element by element through CamerasByUser.equals.
        return ((this.camerasByUser == null) ? (that.camerasByUser == null) : this.camerasByUser.equals(that.camerasByUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null list h ends as 1000003. Otherwise List.hashCode combines the camera hashes
        // in list order, so the same cameras in another order usually hash differently.
        h ^= (camerasByUser == null) ? 0 : camerasByUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One CamerasByUser.Mapper is created per Data.Mapper and reused for every item in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CamerasByUser.Mapper camerasByUserFieldMapper = new CamerasByUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by the camera mapper held by this mapper.
        final List<CamerasByUser> camerasByUser = reader.readList($responseFields[0], new ResponseReader.ListReader<CamerasByUser>() {
          @Override
          public CamerasByUser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CamerasByUser>() {
              @Override
              public CamerasByUser read(ResponseReader reader) {
                return camerasByUserFieldMapper.map(reader);
              }
            });
          }
        });
        // The list may be null, since the field is marked optional.
        return new Data(camerasByUser);
      }
    }
  }

  /**
   * One camera in the reply: a required __typename and eight nullable fields, the last of which is
   * the groups list.
   */
  public static class CamerasByUser {
    /**
     * Index order here, from 0 for __typename through 8 for groups, is the order Mapper reads and
     * marshaller writes; only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lon", "lon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("adminUserId", "adminUserId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isReachable", "isReachable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("groups", "groups", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String name;

    final String address;

    final Double lat;

    final Double lon;

    final Integer adminUserId;

    final Boolean isReachable;

    /**
     * Not copied. Equality and hashing include it element by element through Group.equals and
     * Group.hashCode.
     */
    final List<Group> groups;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CamerasByUser(String __typename, Integer id, String name, String address, Double lat, Double lon, Integer adminUserId, Boolean isReachable, List<Group> groups) {
      // __typename is the one field that may not be null, so a reply item without it fails here
      // with "__typename == null".
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.address = address;
      this.lat = lat;
      this.lon = lon;
      this.adminUserId = adminUserId;
      this.isReachable = isReachable;
      this.groups = groups;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String address() {
      return this.address;
    }

    public Double lat() {
      return this.lat;
    }

    public Double lon() {
      return this.lon;
    }

    public Integer adminUserId() {
      return this.adminUserId;
    }

    public Boolean isReachable() {
      return this.isReachable;
    }

    public List<Group> groups() {
      return this.groups;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], address);
          writer.writeDouble($responseFields[4], lat);
          writer.writeDouble($responseFields[5], lon);
          writer.writeInt($responseFields[6], adminUserId);
          writer.writeBoolean($responseFields[7], isReachable);
          // groups is written like the top-level list, each Group through its own marshaller.
          writer.writeList($responseFields[8], groups, new ResponseWriter.ListWriter<Group>() {
            @Override
            public void write(List<Group> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Group item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Every field goes into the string, and the groups list is printed through Group.toString.
      if ($toString == null) {
        $toString = "CamerasByUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "address=" + address + ", "
          + "lat=" + lat + ", "
          + "lon=" + lon + ", "
          + "adminUserId=" + adminUserId + ", "
          + "isReachable=" + isReachable + ", "
          + "groups=" + groups
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryCameraQuery.CamerasByUser) {
        QueryCameraQuery.CamerasByUser that = (QueryCameraQuery.CamerasByUser) o;
        // __typename is compared directly because the constructor rules out null; the other eight
        // fields use the null-safe form. lat and lon go through Double.equals, which counts NaN as
        // equal to NaN and 0.0 as unequal to -0.0.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon))
         && ((this.adminUserId == null) ? (that.adminUserId == null) : this.adminUserId.equals(that.adminUserId))
         && ((this.isReachable == null) ? (that.isReachable == null) : this.isReachable.equals(that.isReachable))
         && ((this.groups == null) ? (that.groups == null) : this.groups.equals(that.groups));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the nine fields is folded in by multiplying h by 1000003 and XORing in its hash,
      // with a null contributing 0. The int arithmetic wraps on overflow, and the result is cached
      // for later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        h *= 1000003;
        h ^= (adminUserId == null) ? 0 : adminUserId.hashCode();
        h *= 1000003;
        h ^= (isReachable == null) ? 0 : isReachable.hashCode();
        h *= 1000003;
        h ^= (groups == null) ? 0 : groups.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CamerasByUser> {
      /**
       * One Group.Mapper serves every group of every camera this mapper reads.
       */
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public CamerasByUser map(ResponseReader reader) {
        // Reads fields 0 to 7 by index in the order of $responseFields, so the array and these
        // reads must stay aligned.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String address = reader.readString($responseFields[3]);
        final Double lat = reader.readDouble($responseFields[4]);
        final Double lon = reader.readDouble($responseFields[5]);
        final Integer adminUserId = reader.readInt($responseFields[6]);
        final Boolean isReachable = reader.readBoolean($responseFields[7]);
        // groups is read like the top-level list: once per element, each read as an object and
        // handed to the group mapper.
        final List<Group> groups = reader.readList($responseFields[8], new ResponseReader.ListReader<Group>() {
          @Override
          public Group read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Group>() {
              @Override
              public Group read(ResponseReader reader) {
                return groupFieldMapper.map(reader);
              }
            });
          }
        });
        return new CamerasByUser(__typename, id, name, address, lat, lon, adminUserId, isReachable, groups);
      }
    }
  }

  /**
   * A group attached to a camera: a required __typename plus a nullable id and name.
   */
  public static class Group {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Group(String __typename, Integer id, String name) {
      // Same rule as for the camera: a missing __typename fails with "__typename == null".
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order, the same order Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Group{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryCameraQuery.Group) {
        QueryCameraQuery.Group that = (QueryCameraQuery.Group) o;
        // __typename is compared directly, while id and name are compared null-safe.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // Example: for id 5 and a null name, h becomes 1000003, is XORed with the __typename hash,
        // is multiplied by 1000003, is XORed with 5 (the Integer hash of 5), is multiplied by
        // 1000003, and is finally XORed with 0.
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      @Override
      public Group map(ResponseReader reader) {
        // Reads the three fields by index, matching the array above.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Group(__typename, id, name);
      }
    }
  }
}

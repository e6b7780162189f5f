/*
 * A GraphQL query operation for the Apollo client sends a token string and a list of integer
 * camera ids, and reads back a list of cameras, each with its id, title, admin user id and a
 * nested list of user requests. Callers build it through the constructor or Builder, which store
 * both inputs in a Variables object; Variables exposes them as a name-to-value map and as an input
 * marshaller. On a response, responseFieldMapper hands out a Data.Mapper, which reads the camera
 * list and passes each item to GetCamerasWithAccessDetail.Mapper, which in turn passes each user
 * request to UserRequest.Mapper. Each marshaller writes the same fields back out, in the order its
 * $responseFields array lists them.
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

public final class CamWithAccessDetailsQuery implements Query<CamWithAccessDetailsQuery.Data, CamWithAccessDetailsQuery.Data, CamWithAccessDetailsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); an identifier for this operation that sits beside the
   * full document text.
   */
  public static final String OPERATION_ID = "47d76658f313e8b323397ceb121c233a2ee2f284f03d99ce9136a46f7c12cfca";

  /**
   * The variable names $toekn and $cameraIdss must match the keys written by Variables and the
   * variableName entries in Data.$responseFields. The fields selected here line up one-to-one, in
   * order, with GetCamerasWithAccessDetail.$responseFields and UserRequest.$responseFields. Both
   * variables are declared non-null, which the constructor and Builder enforce.
   */
  public static final String QUERY_DOCUMENT = "query CamWithAccessDetails($toekn:String!, $cameraIdss:[Int]!) {\n"
      + "  getCamerasWithAccessDetails(token:$toekn, cameraIds:$cameraIdss) {\n"
      + "    __typename\n"
      + "    cameraId\n"
      + "    cameraTitle\n"
      + "    adminUserId\n"
      + "    userRequest {\n"
      + "      __typename\n"
      + "      name\n"
      + "      userRef\n"
      + "      isPaused\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CamWithAccessDetails";
    }
  };

  /**
   * Set once by the constructor, so variables() never returns null.
   */
  private final CamWithAccessDetailsQuery.Variables variables;

  /**
   * Both arguments are checked for null before Variables is built. The list is stored by
   * reference, so later changes to it show up in valueMap and in what the marshaller writes.
   */
  public CamWithAccessDetailsQuery(@NotNull String toekn, @NotNull List<Integer> cameraIdss) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(cameraIdss, "cameraIdss == null");
    variables = new CamWithAccessDetailsQuery.Variables(toekn, cameraIdss);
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
  public CamWithAccessDetailsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; each mapper also holds its own nested item mapper.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The operation's data type and its wrapped type are both Data, so no conversion is needed.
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
   * Setters accept any value, including null; the null checks run only in build().
   */
  public static final class Builder {
    private @NotNull String toekn;

    private @NotNull List<Integer> cameraIdss;

    Builder() {
    }

    public Builder toekn(@NotNull String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder cameraIdss(@NotNull List<Integer> cameraIdss) {
      this.cameraIdss = cameraIdss;
      return this;
    }

    /**
     * Fails if either setter was never called or was given null; the constructor then repeats the
     * same checks.
     */
    public CamWithAccessDetailsQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(cameraIdss, "cameraIdss == null");
      return new CamWithAccessDetailsQuery(toekn, cameraIdss);
    }
  }

  /**
   * Holds the query inputs in two forms: a map used to look values up by GraphQL variable name,
   * and a marshaller that writes them as input fields.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String toekn;

    private final @NotNull List<Integer> cameraIdss;

    /**
     * A LinkedHashMap keeps insertion order, so keys come out as toekn, then cameraIdss. It is
     * transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String toekn, @NotNull List<Integer> cameraIdss) {
      this.toekn = toekn;
      this.cameraIdss = cameraIdss;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIdss", cameraIdss);
    }

    public @NotNull String toekn() {
      return toekn;
    }

    public @NotNull List<Integer> cameraIdss() {
      return cameraIdss;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, not a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The keys written here must match the variable names in QUERY_DOCUMENT.
          writer.writeString("toekn", toekn);
          writer.writeList("cameraIdss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Elements are written in list order; an empty list writes an empty list.
              for (Integer $item : cameraIdss) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Root of the response: the single top-level field selected by the query.
   */
  @SuppressWarnings("unused")
  public static class Data implements Operation.Data {
    /**
     * One entry, marked nullable. Its argument map ties each GraphQL argument to a query variable
     * by name, so token reads $toekn and cameraIds reads $cameraIdss.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getCamerasWithAccessDetails", "getCamerasWithAccessDetails", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("cameraIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cameraIdss")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds null for the field.
     */
    final @Nullable List<GetCamerasWithAccessDetail> getCamerasWithAccessDetails;

    /**
     * The cached toString result is built on first use and never rebuilt.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash could be 0, so $hashCode alone cannot show
     * whether it has been computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<GetCamerasWithAccessDetail> getCamerasWithAccessDetails) {
      this.getCamerasWithAccessDetails = getCamerasWithAccessDetails;
    }

    public @Nullable List<GetCamerasWithAccessDetail> getCamerasWithAccessDetails() {
      return this.getCamerasWithAccessDetails;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // $responseFields[0] carries the field name and arguments; each list item is written
          // through that item's own marshaller.
          writer.writeList($responseFields[0], getCamerasWithAccessDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetCamerasWithAccessDetail $item : (List<GetCamerasWithAccessDetail>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Later changes to the list's contents are not reflected once this string is cached.
      if ($toString == null) {
        $toString = "Data{"
          + "getCamerasWithAccessDetails=" + getCamerasWithAccessDetails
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
        // Null-safe: two Data objects with null lists are equal.
        return ((this.getCamerasWithAccessDetails == null) ? (that.getCamerasWithAccessDetails == null) : this.getCamerasWithAccessDetails.equals(that.getCamerasWithAccessDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. Example: h starts at 1, becomes 1000003 after the multiply,
      // and is then XORed with the list's hash; a null list leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getCamerasWithAccessDetails == null) ? 0 : getCamerasWithAccessDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared by every list item this mapper reads.
       */
      final GetCamerasWithAccessDetail.Mapper getCamerasWithAccessDetailFieldMapper = new GetCamerasWithAccessDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The list reader unwraps each item as an object and delegates the field parsing to the
        // nested mapper.
        final List<GetCamerasWithAccessDetail> getCamerasWithAccessDetails = reader.readList($responseFields[0], new ResponseReader.ListReader<GetCamerasWithAccessDetail>() {
          @Override
          public GetCamerasWithAccessDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetCamerasWithAccessDetail>() {
              @Override
              public GetCamerasWithAccessDetail read(ResponseReader reader) {
                return getCamerasWithAccessDetailFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getCamerasWithAccessDetails);
      }
    }
  }

  /**
   * One camera entry from the response list.
   */
  @SuppressWarnings("unused")
  public static class GetCamerasWithAccessDetail {
    /**
     * Position matters: the marshaller and Mapper both address these entries by index 0 to 4. Only
     * __typename is non-null; the other fields are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cameraId", "cameraId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cameraTitle", "cameraTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("adminUserId", "adminUserId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("userRequest", "userRequest", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer cameraId;

    final @Nullable String cameraTitle;

    final @Nullable Integer adminUserId;

    final @Nullable List<UserRequest> userRequest;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetCamerasWithAccessDetail(@NotNull String __typename, @Nullable Integer cameraId,
        @Nullable String cameraTitle, @Nullable Integer adminUserId,
        @Nullable List<UserRequest> userRequest) {
      // Fails on a null __typename, so a response item without one cannot be mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cameraId = cameraId;
      this.cameraTitle = cameraTitle;
      this.adminUserId = adminUserId;
      this.userRequest = userRequest;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer cameraId() {
      return this.cameraId;
    }

    public @Nullable String cameraTitle() {
      return this.cameraTitle;
    }

    public @Nullable Integer adminUserId() {
      return this.adminUserId;
    }

    public @Nullable List<UserRequest> userRequest() {
      return this.userRequest;
    }

    /**
     * Writes the five fields in the same index order the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], cameraId);
          writer.writeString($responseFields[2], cameraTitle);
          writer.writeInt($responseFields[3], adminUserId);
          // Each user request writes itself through its own marshaller.
          writer.writeList($responseFields[4], userRequest, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (UserRequest $item : (List<UserRequest>) items) {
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
        $toString = "GetCamerasWithAccessDetail{"
          + "__typename=" + __typename + ", "
          + "cameraId=" + cameraId + ", "
          + "cameraTitle=" + cameraTitle + ", "
          + "adminUserId=" + adminUserId + ", "
          + "userRequest=" + userRequest
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCamerasWithAccessDetail) {
        GetCamerasWithAccessDetail that = (GetCamerasWithAccessDetail) o;
        // __typename is compared without a null check because the constructor rejects null; each
        // other field is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.cameraId == null) ? (that.cameraId == null) : this.cameraId.equals(that.cameraId))
         && ((this.cameraTitle == null) ? (that.cameraTitle == null) : this.cameraTitle.equals(that.cameraTitle))
         && ((this.adminUserId == null) ? (that.adminUserId == null) : this.adminUserId.equals(that.adminUserId))
         && ((this.userRequest == null) ? (that.userRequest == null) : this.userRequest.equals(that.userRequest));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the five fields adds one round: multiply by 1000003, then XOR with the field's
      // hash, or 0 if the field is null. Int overflow just wraps around.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cameraId == null) ? 0 : cameraId.hashCode();
        h *= 1000003;
        h ^= (cameraTitle == null) ? 0 : cameraTitle.hashCode();
        h *= 1000003;
        h ^= (adminUserId == null) ? 0 : adminUserId.hashCode();
        h *= 1000003;
        h ^= (userRequest == null) ? 0 : userRequest.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCamerasWithAccessDetail> {
      final UserRequest.Mapper userRequestFieldMapper = new UserRequest.Mapper();

      @Override
      public GetCamerasWithAccessDetail map(ResponseReader reader) {
        // Reads follow the $responseFields order, so reordering the array changes which value
        // lands in which field.
        final String __typename = reader.readString($responseFields[0]);
        final Integer cameraId = reader.readInt($responseFields[1]);
        final String cameraTitle = reader.readString($responseFields[2]);
        final Integer adminUserId = reader.readInt($responseFields[3]);
        final List<UserRequest> userRequest = reader.readList($responseFields[4], new ResponseReader.ListReader<UserRequest>() {
          @Override
          public UserRequest read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UserRequest>() {
              @Override
              public UserRequest read(ResponseReader reader) {
                return userRequestFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's __typename check is the only validation applied here.
        return new GetCamerasWithAccessDetail(__typename, cameraId, cameraTitle, adminUserId, userRequest);
      }
    }
  }

  /**
   * One user request nested inside a camera entry.
   */
  @SuppressWarnings("unused")
  public static class UserRequest {
    /**
     * Indexed by position 0 to 3 in both the marshaller and the Mapper. __typename is the only
     * non-null field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userRef", "userRef", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPaused", "isPaused", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String userRef;

    final @Nullable Boolean isPaused;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserRequest(@NotNull String __typename, @Nullable String name,
        @Nullable String userRef, @Nullable Boolean isPaused) {
      // A null __typename fails here, as it does in GetCamerasWithAccessDetail.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.userRef = userRef;
      this.isPaused = isPaused;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String userRef() {
      return this.userRef;
    }

    public @Nullable Boolean isPaused() {
      return this.isPaused;
    }

    /**
     * Writes in array order; isPaused is written as a boxed Boolean, so null passes through as
     * null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], userRef);
          writer.writeBoolean($responseFields[3], isPaused);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserRequest{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "userRef=" + userRef + ", "
          + "isPaused=" + isPaused
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserRequest) {
        UserRequest that = (UserRequest) o;
        // Null-safe on every field but __typename, which the constructor has already checked.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.userRef == null) ? (that.userRef == null) : this.userRef.equals(that.userRef))
         && ((this.isPaused == null) ? (that.isPaused == null) : this.isPaused.equals(that.isPaused));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as GetCamerasWithAccessDetail, with four rounds. Example: with all nullable
      // fields null, h is 1000003 XOR the __typename hash, then multiplied by 1000003 three times.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (userRef == null) ? 0 : userRef.hashCode();
        h *= 1000003;
        h ^= (isPaused == null) ? 0 : isPaused.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserRequest> {
      @Override
      public UserRequest map(ResponseReader reader) {
        // No nested objects here, so this mapper holds no sub-mappers and reads the four scalars
        // in index order.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String userRef = reader.readString($responseFields[2]);
        final Boolean isPaused = reader.readBoolean($responseFields[3]);
        return new UserRequest(__typename, name, userRef, isPaused);
      }
    }
  }
}

/*
 * Defines a GraphQL query for the Apollo client that asks getScreenCaptures for screenshots of a
 * list of camera ids, and maps the response into immutable value objects. A caller builds the
 * query through the constructor or Builder, and the query carries a Variables object that writes
 * the token, id list and flag into the request. Data.Mapper reads the response by handing the
 * nested object to GetScreenCaptures.Mapper, which hands each list item to Screenshot.Mapper. In
 * each response class, a static $responseFields array is read by its mapper and written by its
 * marshaller by index, so positions must stay aligned.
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

public final class QueryImageQuery implements Query<QueryImageQuery.Data, QueryImageQuery.Data, QueryImageQuery.Variables> {
  /**
   * Returned as is by operationId(), alongside QUERY_DOCUMENT from queryDocument().
   */
  public static final String OPERATION_ID = "f181f18987186116cd5f599f26e59ba49046504ec04612b38411e248e3476a50";

  /**
   * The $-variable names here must equal the keys Variables puts in valueMap and writes in its
   * marshaller, and the argument names token, cameraIds and forceUpdate must equal the keys of the
   * argument map in Data.$responseFields. Both selection sets ask for __typename, which the two
   * nested mappers read as a required field.
   */
  public static final String QUERY_DOCUMENT = "query QueryImage($toekn:String!, $cameraIdss:[Int]!, $forceUpdates:Boolean!) {\n"
      + "  getScreenCaptures(token:$toekn, cameraIds:$cameraIdss, forceUpdate:$forceUpdates) {\n"
      + "    __typename\n"
      + "    screenshots {\n"
      + "      __typename\n"
      + "      url\n"
      + "      cameraId\n"
      + "      cameraTitle\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The name "QueryImage" matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QueryImage";
    }
  };

  /**
   * Built once in the constructor; both variables() and request marshalling read this one
   * instance.
   */
  private final Variables variables;

  /**
   * checkNotNull throws with the given message when toekn or cameraIdss is null; forceUpdates is a
   * primitive and needs no check. The list reference is kept as given, so changes the caller makes
   * to it later show up when the variables are marshalled.
   */
  public QueryImageQuery(String toekn, List<Integer> cameraIdss, boolean forceUpdates) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(cameraIdss, "cameraIdss == null");
    variables = new Variables(toekn, cameraIdss, forceUpdates);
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
   * Mutable and not validated until build(); a Builder whose forceUpdates setter is never called
   * yields false.
   */
  public static final class Builder {
    private String toekn;

    private List<Integer> cameraIdss;

    private boolean forceUpdates;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder cameraIdss(List<Integer> cameraIdss) {
      this.cameraIdss = cameraIdss;
      return this;
    }

    public Builder forceUpdates(boolean forceUpdates) {
      this.forceUpdates = forceUpdates;
      return this;
    }

    /**
     * Repeats the constructor's checks, so an unset toekn or cameraIdss fails here with the same
     * message.
     */
    public QueryImageQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(cameraIdss, "cameraIdss == null");
      return new QueryImageQuery(toekn, cameraIdss, forceUpdates);
    }
  }

  /**
   * Holds the three request values both as fields and in valueMap; the two copies are filled
   * together in the constructor and never change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final List<Integer> cameraIdss;

    private final boolean forceUpdates;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists toekn, cameraIdss, forceUpdates in
     * that order; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, List<Integer> cameraIdss, boolean forceUpdates) {
      this.toekn = toekn;
      this.cameraIdss = cameraIdss;
      this.forceUpdates = forceUpdates;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIdss", cameraIdss);
      // The primitive is autoboxed to Boolean to fit the Object-valued map.
      this.valueMap.put("forceUpdates", forceUpdates);
    }

    public String toekn() {
      return toekn;
    }

    public List<Integer> cameraIdss() {
      return cameraIdss;
    }

    public boolean forceUpdates() {
      return forceUpdates;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map; callers cannot add or replace entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @SuppressWarnings("unchecked")
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Non-null by the constructor's precondition.
          writer.writeString("toekn", toekn);
          // The callback writes each id as an int in list order; an empty list is written as an
          // empty list.
          writer.writeList("cameraIdss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final Integer $item : cameraIdss) {
                listItemWriter.writeInt($item);
              }
            }
          });
          writer.writeBoolean("forceUpdates", forceUpdates);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: the getScreenCaptures object, whose argument map binds each GraphQL argument to a
     * variable by name, for example token to toekn. The true flag marks the field optional, so a
     * null value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getScreenCaptures", "getScreenCaptures", new UnmodifiableMapBuilder<String, Object>(3)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("cameraIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cameraIdss")
        .build())
        .put("forceUpdate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "forceUpdates")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is optional.
     */
    final GetScreenCaptures getScreenCaptures;

    /**
     * This and the two hash fields are filled lazily on first use; all data fields are final, so
     * the cached values stay valid for the object's lifetime.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetScreenCaptures getScreenCaptures) {
      this.getScreenCaptures = getScreenCaptures;
    }

    public GetScreenCaptures getScreenCaptures() {
      return this.getScreenCaptures;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null rather than calling its marshaller.
          writer.writeObject($responseFields[0], getScreenCaptures != null ? getScreenCaptures.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getScreenCaptures=" + getScreenCaptures
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryImageQuery.Data) {
        QueryImageQuery.Data that = (QueryImageQuery.Data) o;
        return ((this.getScreenCaptures == null) ? (that.getScreenCaptures == null) : this.getScreenCaptures.equals(that.getScreenCaptures));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag is needed because 0 is a valid hash and cannot mark the empty cache.
      // With getScreenCaptures null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getScreenCaptures == null) ? 0 : getScreenCaptures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final GetScreenCaptures.Mapper getScreenCapturesFieldMapper = new GetScreenCaptures.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Decoding of the nested object is delegated to GetScreenCaptures.Mapper with a reader
        // positioned on that object.
        final GetScreenCaptures getScreenCaptures = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetScreenCaptures>() {
          @Override
          public GetScreenCaptures read(ResponseReader reader) {
            return getScreenCapturesFieldMapper.map(reader);
          }
        });
        return new Data(getScreenCaptures);
      }
    }
  }

  public static class GetScreenCaptures {
    /**
     * Index 0 is the required __typename (optional false); index 1 is the optional screenshots
     * list. The marshaller and mapper below address fields by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("screenshots", "screenshots", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Screenshot> screenshots;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetScreenCaptures(String __typename, List<Screenshot> screenshots) {
      // Enforces the required __typename: a null value throws here, while screenshots may stay
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.screenshots = screenshots;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Screenshot> screenshots() {
      return this.screenshots;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer receives a raw List, so it is cast back to Screenshot; each item is
          // written through its own marshaller in list order.
          writer.writeList($responseFields[1], screenshots, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Screenshot item : (List<Screenshot>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetScreenCaptures{"
          + "__typename=" + __typename + ", "
          + "screenshots=" + screenshots
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryImageQuery.GetScreenCaptures) {
        QueryImageQuery.GetScreenCaptures that = (QueryImageQuery.GetScreenCaptures) o;
        // __typename is dereferenced without a null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.screenshots == null) ? (that.screenshots == null) : this.screenshots.equals(that.screenshots));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fields are mixed in declaration order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // listHash, with int overflow wrapping silently. A null list contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (screenshots == null) ? 0 : screenshots.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetScreenCaptures> {
      final Screenshot.Mapper screenshotFieldMapper = new Screenshot.Mapper();

      @Override
      public GetScreenCaptures map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and passed to the shared Screenshot.Mapper, so the
        // result keeps the response's item order.
        final List<Screenshot> screenshots = reader.readList($responseFields[1], new ResponseReader.ListReader<Screenshot>() {
          @Override
          public Screenshot read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Screenshot>() {
              @Override
              public Screenshot read(ResponseReader reader) {
                return screenshotFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetScreenCaptures(__typename, screenshots);
      }
    }
  }

  public static class Screenshot {
    /**
     * Only __typename is required; url, cameraId and cameraTitle are optional and may be null. The
     * indexes here are what the marshaller and Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cameraId", "cameraId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cameraTitle", "cameraTitle", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    /**
     * Boxed Integer, so an absent or null id from the response can be held.
     */
    final Integer cameraId;

    final String cameraTitle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Screenshot(String __typename, String url, Integer cameraId,
        String cameraTitle) {
      // Null __typename throws, matching its required flag in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.cameraId = cameraId;
      this.cameraTitle = cameraTitle;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public Integer cameraId() {
      return this.cameraId;
    }

    public String cameraTitle() {
      return this.cameraTitle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order that Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeInt($responseFields[2], cameraId);
          writer.writeString($responseFields[3], cameraTitle);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Screenshot{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "cameraId=" + cameraId + ", "
          + "cameraTitle=" + cameraTitle
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryImageQuery.Screenshot) {
        QueryImageQuery.Screenshot that = (QueryImageQuery.Screenshot) o;
        // __typename is compared directly since it is never null; each optional field counts as
        // equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.cameraId == null) ? (that.cameraId == null) : this.cameraId.equals(that.cameraId))
         && ((this.cameraTitle == null) ? (that.cameraTitle == null) : this.cameraTitle.equals(that.cameraTitle));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing as GetScreenCaptures over four fields; each null optional field contributes
        // 0 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (cameraId == null) ? 0 : cameraId.hashCode();
        h *= 1000003;
        h ^= (cameraTitle == null) ? 0 : cameraTitle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Screenshot> {
      @Override
      public Screenshot map(ResponseReader reader) {
        // Reads proceed by index 0 to 3 of $responseFields; a null __typename makes the
        // constructor below throw.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Integer cameraId = reader.readInt($responseFields[2]);
        final String cameraTitle = reader.readString($responseFields[3]);
        return new Screenshot(__typename, url, cameraId, cameraTitle);
      }
    }
  }
}

/*
 * Builds a GraphQL query that sends a token string and a list of integer camera ids to
 * getLiveStreamUrl, then maps the reply into nested immutable objects. In the result, Data holds a
 * GetLiveStreamUrl, which holds one LiveStreams object carrying a url. Construction, either direct
 * or through Builder, rejects a null token or list, after which Variables keeps both values in a
 * fixed order for valueMap and for the marshaller that writes the request. On the way back,
 * Data.Mapper, GetLiveStreamUrl.Mapper and LiveStreams.Mapper each read their own level and pass
 * the nested reader down. Every level caches its toString and hashCode lazily in volatile fields
 * over final content.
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

public final class QueryStreamUrlQuery implements Query<QueryStreamUrlQuery.Data, QueryStreamUrlQuery.Data, QueryStreamUrlQuery.Variables> {
  /**
   * Returned unchanged by operationId(). It is kept separately from QUERY_DOCUMENT, so changing
   * the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "503d7c16cae1372b84777429161092ec827480b1d8d397dedcda28b450be70c9";

  /**
   * The declared variables $toekn and $cameraIdss must match the keys in Variables and the
   * variableName entries in Data.$responseFields. The type [Int]! forbids a null list but allows
   * null elements.
   */
  public static final String QUERY_DOCUMENT = "query QueryStreamUrl($toekn:String!, $cameraIdss:[Int]!) {\n"
      + "  getLiveStreamUrl(token:$toekn, cameraIds:$cameraIdss) {\n"
      + "    __typename\n"
      + "    liveStreams {\n"
      + "      __typename\n"
      + "      url\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QueryStreamUrl";
    }
  };

  private final Variables variables;

  /**
   * The list is not copied. Variables keeps the caller's reference, so changes made to the list
   * after construction show up in valueMap() and in the marshalled request.
   */
  public QueryStreamUrlQuery(String toekn, List<Integer> cameraIdss) {
    Utils.checkNotNull(toekn, "toekn == null");
    Utils.checkNotNull(cameraIdss, "cameraIdss == null");
    variables = new Variables(toekn, cameraIdss);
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

  public static final class Builder {
    private String toekn;

    private List<Integer> cameraIdss;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    /**
     * Stores the reference as given. A null value is rejected only later, in build().
     */
    public Builder cameraIdss(List<Integer> cameraIdss) {
      this.cameraIdss = cameraIdss;
      return this;
    }

    /**
     * Throws if either setter was skipped, because both fields start as null.
     */
    public QueryStreamUrlQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      Utils.checkNotNull(cameraIdss, "cameraIdss == null");
      return new QueryStreamUrlQuery(toekn, cameraIdss);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final List<Integer> cameraIdss;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * valueMap is filled in the same order as the marshaller writes, with toekn first and then
     * cameraIdss.
     */
    Variables(String toekn, List<Integer> cameraIdss) {
      this.toekn = toekn;
      this.cameraIdss = cameraIdss;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("cameraIdss", cameraIdss);
    }

    public String toekn() {
      return toekn;
    }

    public List<Integer> cameraIdss() {
      return cameraIdss;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The list is written through a callback that iterates cameraIdss at marshal time. For
          // example, [3, 7] writes the ints 3 and then 7, and an empty list writes an empty list.
          writer.writeString("toekn", toekn);
          writer.writeList("cameraIdss", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is a boxed Integer and is passed on as it is.
              for (final Integer $item : cameraIdss) {
                listItemWriter.writeInt($item);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the server arguments token and cameraIds to the variables toekn and cameraIdss. The
     * flag true marks getLiveStreamUrl as optional, so it may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getLiveStreamUrl", "getLiveStreamUrl", new UnmodifiableMapBuilder<String, Object>(2)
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

    final GetLiveStreamUrl getLiveStreamUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetLiveStreamUrl getLiveStreamUrl) {
      this.getLiveStreamUrl = getLiveStreamUrl;
    }

    public GetLiveStreamUrl getLiveStreamUrl() {
      return this.getLiveStreamUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], getLiveStreamUrl != null ? getLiveStreamUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused afterwards. This is valid because getLiveStreamUrl is final.
      if ($toString == null) {
        $toString = "Data{"
          + "getLiveStreamUrl=" + getLiveStreamUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryStreamUrlQuery.Data) {
        QueryStreamUrlQuery.Data that = (QueryStreamUrlQuery.Data) o;
        return ((this.getLiveStreamUrl == null) ? (that.getLiveStreamUrl == null) : this.getLiveStreamUrl.equals(that.getLiveStreamUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the nested hash. For a null
      // getLiveStreamUrl the result is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getLiveStreamUrl == null) ? 0 : getLiveStreamUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every response that mapper reads.
       */
      final GetLiveStreamUrl.Mapper getLiveStreamUrlFieldMapper = new GetLiveStreamUrl.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the getLiveStreamUrl object, so the nested
        // mapper reads that object's fields.
        final GetLiveStreamUrl getLiveStreamUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetLiveStreamUrl>() {
          @Override
          public GetLiveStreamUrl read(ResponseReader reader) {
            return getLiveStreamUrlFieldMapper.map(reader);
          }
        });
        return new Data(getLiveStreamUrl);
      }
    }
  }

  public static class GetLiveStreamUrl {
    /**
     * Only __typename is required. The marshaller and Mapper use index 0 for __typename and index
     * 1 for liveStreams, and liveStreams is read as a single object rather than a list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("liveStreams", "liveStreams", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final LiveStreams liveStreams;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetLiveStreamUrl(String __typename, LiveStreams liveStreams) {
      // A null __typename throws here. That guarantee lets equals and hashCode use it without a
      // null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.liveStreams = liveStreams;
    }

    public String __typename() {
      return this.__typename;
    }

    public LiveStreams liveStreams() {
      return this.liveStreams;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing liveStreams is written as null instead of calling marshaller() on null.
          writer.writeObject($responseFields[1], liveStreams != null ? liveStreams.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetLiveStreamUrl{"
          + "__typename=" + __typename + ", "
          + "liveStreams=" + liveStreams
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryStreamUrlQuery.GetLiveStreamUrl) {
        QueryStreamUrlQuery.GetLiveStreamUrl that = (QueryStreamUrlQuery.GetLiveStreamUrl) o;
        // Two nulls for liveStreams count as equal. __typename is compared directly because it can
        // never be null.
        return this.__typename.equals(that.__typename)
         && ((this.liveStreams == null) ? (that.liveStreams == null) : this.liveStreams.equals(that.liveStreams));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 before XORing in each field, __typename first and then liveStreams
      // with null as 0, so swapping the values would change the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (liveStreams == null) ? 0 : liveStreams.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetLiveStreamUrl> {
      /**
       * One LiveStreams.Mapper is shared by every call to this mapper.
       */
      final LiveStreams.Mapper liveStreamsFieldMapper = new LiveStreams.Mapper();

      @Override
      public GetLiveStreamUrl map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested reader is scoped to the liveStreams object, which LiveStreams.Mapper then
        // reads.
        final LiveStreams liveStreams = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<LiveStreams>() {
          @Override
          public LiveStreams read(ResponseReader reader) {
            return liveStreamsFieldMapper.map(reader);
          }
        });
        return new GetLiveStreamUrl(__typename, liveStreams);
      }
    }
  }

  public static class LiveStreams {
    /**
     * Index 0 is the required __typename and index 1 is the optional url. The marshaller and
     * Mapper depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LiveStreams(String __typename, String url) {
      // Only __typename is checked. A null url is stored as is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes __typename and then url, matching the descriptor order.
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and reused, which relies on both fields being final.
        $toString = "LiveStreams{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryStreamUrlQuery.LiveStreams) {
        QueryStreamUrlQuery.LiveStreams that = (QueryStreamUrlQuery.LiveStreams) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename and then url, multiplying by 1000003 before each XOR, with a null url
      // contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LiveStreams> {
      @Override
      public LiveStreams map(ResponseReader reader) {
        // A null __typename from the reply makes the LiveStreams constructor throw instead of
        // returning an object.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new LiveStreams(__typename, url);
      }
    }
  }
}

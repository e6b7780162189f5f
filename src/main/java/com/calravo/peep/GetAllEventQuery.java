/*
 * Defines the GetAllEvent GraphQL query, which takes one token and returns a list of events. Each
 * event carries a creator and a list of comments, and each comment carries a user. The single
 * String variable is checked for null and held in Variables, whose marshaller writes it under the
 * name that the query text binds to the token argument. On a response, Data.Mapper reads the
 * allEvents list and hands each element to AllEvent.Mapper. That mapper delegates to
 * Creator.Mapper and Comment.Mapper, and Comment.Mapper delegates in turn to User.Mapper. Every
 * response class keeps a static $responseFields array, and both its Mapper and its marshaller
 * follow those indices, so reading and writing visit fields in one fixed order.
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

public final class GetAllEventQuery implements Query<GetAllEventQuery.Data, GetAllEventQuery.Data, GetAllEventQuery.Variables> {
  /**
   * Returned unchanged by operationId(); treat it as an opaque constant.
   */
  public static final String OPERATION_ID = "86b1f1e02cc0c84ba1dd33634ebd6ecaf4a3241aac45416240cb52d2484ac6b7";

  /**
   * The document names its variable toekn and passes it as the token argument of allEvents.
   * Variables and the Data field descriptor use that same name, so renaming it in one place means
   * renaming it in all three. Every selection set asks for __typename, which is why every nested
   * class requires that field to be non-null.
   */
  public static final String QUERY_DOCUMENT = "query GetAllEvent($toekn:String!) {\n"
      + "  allEvents(token:$toekn) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    description\n"
      + "    category\n"
      + "    locationName\n"
      + "    parentUrl\n"
      + "    thumbnailUrl\n"
      + "    isHappening\n"
      + "    isPopular\n"
      + "    isTrashed\n"
      + "    adminUserId\n"
      + "    rating\n"
      + "    viewCount\n"
      + "    creator {\n"
      + "      __typename\n"
      + "      firstName\n"
      + "      lastName\n"
      + "      email\n"
      + "      phone\n"
      + "    }\n"
      + "    archiveUrls\n"
      + "    urls\n"
      + "    comments {\n"
      + "      __typename\n"
      + "      id\n"
      + "      eventId\n"
      + "      userId\n"
      + "      comment\n"
      + "      user {\n"
      + "        __typename\n"
      + "        email\n"
      + "        firstName\n"
      + "        phone\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returned by name(); the string is the operation name written after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAllEvent";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null value up front, matching the String! type of the variable. The Variables object
   * is built once and returned by every variables() call.
   */
  public GetAllEventQuery(String toekn) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(toekn);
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
    // Data is both the raw and the wrapped type, so the parsed response is returned unchanged.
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

    /**
     * Package-private; callers obtain a Builder through builder().
     */
    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    /**
     * Repeats the constructor's null check, so a Builder whose toekn was never set fails at
     * build() with the same message.
     */
    public GetAllEventQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      return new GetAllEventQuery(toekn);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String toekn;

    /**
     * Holds the single entry keyed toekn. valueMap() exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn) {
      this.toekn = toekn;
      this.valueMap.put("toekn", toekn);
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
          // The key must equal the variable name in QUERY_DOCUMENT, toekn, not the argument name
          // token.
          writer.writeString("toekn", toekn);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the root allEvents field as a nullable list (the true flag) whose token argument
     * is bound, with kind Variable, to the query variable toekn. Both Mapper and marshaller use it
     * at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("allEvents", "allEvents", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no list. Otherwise its elements keep the order in which they
     * were read from the response.
     */
    final List<AllEvent> allEvents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored; both fields are volatile, so a thread that reads true
     * also reads the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<AllEvent> allEvents) {
      this.allEvents = allEvents;
    }

    public List<AllEvent> allEvents() {
      return this.allEvents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each event object through its own marshaller, in list order. Every element must
          // be non-null because item.marshaller() is called on it directly.
          writer.writeList($responseFields[0], allEvents, new ResponseWriter.ListWriter<AllEvent>() {
            @Override
            public void write(List<AllEvent> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AllEvent item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached in a volatile field; a race between threads only builds the same
      // string twice.
      if ($toString == null) {
        $toString = "Data{"
          + "allEvents=" + allEvents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllEventQuery.Data) {
        GetAllEventQuery.Data that = (GetAllEventQuery.Data) o;
        // Two Data objects are equal when both lists are null or when List.equals holds, which
        // compares elements pairwise, in order, with AllEvent.equals.
        return ((this.allEvents == null) ? (that.allEvents == null) : this.allEvents.equals(that.allEvents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For a null list, h = 1 * 1000003 ^ 0 = 1000003. Otherwise the list hash, which is
        // derived from each AllEvent.hashCode, is XORed in.
        h *= 1000003;
        h ^= (allEvents == null) ? 0 : allEvents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One AllEvent.Mapper is kept per Data.Mapper and reused for every list element; it holds
       * only its own nested mappers.
       */
      final AllEvent.Mapper allEventFieldMapper = new AllEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the event mapper, so the result holds
        // one AllEvent per item, in response order.
        final List<AllEvent> allEvents = reader.readList($responseFields[0], new ResponseReader.ListReader<AllEvent>() {
          @Override
          public AllEvent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AllEvent>() {
              @Override
              public AllEvent read(ResponseReader reader) {
                return allEventFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(allEvents);
      }
    }
  }

  public static class AllEvent {
    /**
     * Eighteen descriptors in the order of the query's selection. Only __typename is marked
     * required (false); every other field is nullable (true). Index i here is the same index that
     * Mapper.map and marshaller use for that field, so inserting a field means shifting every
     * later index in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locationName", "locationName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("parentUrl", "parentUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHappening", "isHappening", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPopular", "isPopular", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTrashed", "isTrashed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("adminUserId", "adminUserId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("viewCount", "viewCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("archiveUrls", "archiveUrls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("urls", "urls", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("comments", "comments", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Scalars use boxed types so that a missing value stays null instead of becoming 0 or false;
     * the same holds for the Boolean, Double and other Integer fields.
     */
    final Integer id;

    final String name;

    final String description;

    final String category;

    final String locationName;

    final String parentUrl;

    final String thumbnailUrl;

    final Boolean isHappening;

    final Boolean isPopular;

    final Boolean isTrashed;

    final Integer adminUserId;

    final Double rating;

    final Integer viewCount;

    /**
     * Null when the response has no creator object; marshaller then writes null for this field.
     */
    final Creator creator;

    final List<String> archiveUrls;

    final List<String> urls;

    final List<Comment> comments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written only after $hashCode, so the volatile pair publishes a complete hash to any thread
     * that sees true.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Every other argument may be null, including the lists and the
     * nested objects.
     */
    public AllEvent(String __typename, Integer id, String name, String description, String category, String locationName, String parentUrl, String thumbnailUrl, Boolean isHappening, Boolean isPopular, Boolean isTrashed, Integer adminUserId, Double rating, Integer viewCount, Creator creator, List<String> archiveUrls, List<String> urls, List<Comment> comments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.description = description;
      this.category = category;
      this.locationName = locationName;
      this.parentUrl = parentUrl;
      this.thumbnailUrl = thumbnailUrl;
      this.isHappening = isHappening;
      this.isPopular = isPopular;
      this.isTrashed = isTrashed;
      this.adminUserId = adminUserId;
      this.rating = rating;
      this.viewCount = viewCount;
      this.creator = creator;
      this.archiveUrls = archiveUrls;
      this.urls = urls;
      this.comments = comments;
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

    public String description() {
      return this.description;
    }

    public String category() {
      return this.category;
    }

    public String locationName() {
      return this.locationName;
    }

    public String parentUrl() {
      return this.parentUrl;
    }

    public String thumbnailUrl() {
      return this.thumbnailUrl;
    }

    public Boolean isHappening() {
      return this.isHappening;
    }

    public Boolean isPopular() {
      return this.isPopular;
    }

    public Boolean isTrashed() {
      return this.isTrashed;
    }

    public Integer adminUserId() {
      return this.adminUserId;
    }

    public Double rating() {
      return this.rating;
    }

    public Integer viewCount() {
      return this.viewCount;
    }

    public Creator creator() {
      return this.creator;
    }

    public List<String> archiveUrls() {
      return this.archiveUrls;
    }

    public List<String> urls() {
      return this.urls;
    }

    public List<Comment> comments() {
      return this.comments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields index order, one typed writer call per field,
          // mirroring the read order in Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], description);
          writer.writeString($responseFields[4], category);
          writer.writeString($responseFields[5], locationName);
          writer.writeString($responseFields[6], parentUrl);
          writer.writeString($responseFields[7], thumbnailUrl);
          writer.writeBoolean($responseFields[8], isHappening);
          writer.writeBoolean($responseFields[9], isPopular);
          writer.writeBoolean($responseFields[10], isTrashed);
          writer.writeInt($responseFields[11], adminUserId);
          writer.writeDouble($responseFields[12], rating);
          writer.writeInt($responseFields[13], viewCount);
          // A null creator is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[14], creator != null ? creator.marshaller() : null);
          // Each URL string is written as one list item, in list order; urls below is handled the
          // same way.
          writer.writeList($responseFields[15], archiveUrls, new ResponseWriter.ListWriter<String>() {
            @Override
            public void write(List<String> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeList($responseFields[16], urls, new ResponseWriter.ListWriter<String>() {
            @Override
            public void write(List<String> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : items) {
                listItemWriter.writeString(item);
              }
            }
          });
          // Each comment is written as a nested object through its own marshaller, so the list
          // must not contain null elements.
          writer.writeList($responseFields[17], comments, new ResponseWriter.ListWriter<Comment>() {
            @Override
            public void write(List<Comment> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Comment item : items) {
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
        // Cached after the first call. Nested objects and lists contribute their own toString
        // output, so this string includes every creator, comment and user inside the event.
        $toString = "AllEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "category=" + category + ", "
          + "locationName=" + locationName + ", "
          + "parentUrl=" + parentUrl + ", "
          + "thumbnailUrl=" + thumbnailUrl + ", "
          + "isHappening=" + isHappening + ", "
          + "isPopular=" + isPopular + ", "
          + "isTrashed=" + isTrashed + ", "
          + "adminUserId=" + adminUserId + ", "
          + "rating=" + rating + ", "
          + "viewCount=" + viewCount + ", "
          + "creator=" + creator + ", "
          + "archiveUrls=" + archiveUrls + ", "
          + "urls=" + urls + ", "
          + "comments=" + comments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllEventQuery.AllEvent) {
        GetAllEventQuery.AllEvent that = (GetAllEventQuery.AllEvent) o;
        // __typename is compared without a null guard because the constructor rejects null. Every
        // other field treats two nulls as equal and otherwise defers to that field's equals, which
        // recurses into Creator and Comment.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.locationName == null) ? (that.locationName == null) : this.locationName.equals(that.locationName))
         && ((this.parentUrl == null) ? (that.parentUrl == null) : this.parentUrl.equals(that.parentUrl))
         && ((this.thumbnailUrl == null) ? (that.thumbnailUrl == null) : this.thumbnailUrl.equals(that.thumbnailUrl))
         && ((this.isHappening == null) ? (that.isHappening == null) : this.isHappening.equals(that.isHappening))
         && ((this.isPopular == null) ? (that.isPopular == null) : this.isPopular.equals(that.isPopular))
         && ((this.isTrashed == null) ? (that.isTrashed == null) : this.isTrashed.equals(that.isTrashed))
         && ((this.adminUserId == null) ? (that.adminUserId == null) : this.adminUserId.equals(that.adminUserId))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
         && ((this.viewCount == null) ? (that.viewCount == null) : this.viewCount.equals(that.viewCount))
         && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
         && ((this.archiveUrls == null) ? (that.archiveUrls == null) : this.archiveUrls.equals(that.archiveUrls))
         && ((this.urls == null) ? (that.urls == null) : this.urls.equals(that.urls))
         && ((this.comments == null) ? (that.comments == null) : this.comments.equals(that.comments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Chains every field in declaration order: h starts at 1, and for each field h is
        // multiplied by 1000003 and XORed with that field's hash, or 0 for null. With only
        // __typename t set, h = 1000003 ^ t.hashCode(), and each of the 17 null fields then
        // multiplies by 1000003 and XORs 0. Overflow wraps around in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (locationName == null) ? 0 : locationName.hashCode();
        h *= 1000003;
        h ^= (parentUrl == null) ? 0 : parentUrl.hashCode();
        h *= 1000003;
        h ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
        h *= 1000003;
        h ^= (isHappening == null) ? 0 : isHappening.hashCode();
        h *= 1000003;
        h ^= (isPopular == null) ? 0 : isPopular.hashCode();
        h *= 1000003;
        h ^= (isTrashed == null) ? 0 : isTrashed.hashCode();
        h *= 1000003;
        h ^= (adminUserId == null) ? 0 : adminUserId.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (viewCount == null) ? 0 : viewCount.hashCode();
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        h *= 1000003;
        h ^= (archiveUrls == null) ? 0 : archiveUrls.hashCode();
        h *= 1000003;
        h ^= (urls == null) ? 0 : urls.hashCode();
        h *= 1000003;
        h ^= (comments == null) ? 0 : comments.hashCode();
        // Stored before the flag is set, so a reader that sees $hashCodeMemoized as true also sees
        // this value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AllEvent> {
      /**
       * These nested mappers are created once per AllEvent.Mapper and reused for every event it
       * maps.
       */
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      final Comment.Mapper commentFieldMapper = new Comment.Mapper();

      @Override
      public AllEvent map(ResponseReader reader) {
        // Reads in the same index order as the descriptor array, with each reader typed to match
        // its descriptor: readInt for forInt, readBoolean for forBoolean, readDouble for
        // forDouble.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final String category = reader.readString($responseFields[4]);
        final String locationName = reader.readString($responseFields[5]);
        final String parentUrl = reader.readString($responseFields[6]);
        final String thumbnailUrl = reader.readString($responseFields[7]);
        final Boolean isHappening = reader.readBoolean($responseFields[8]);
        final Boolean isPopular = reader.readBoolean($responseFields[9]);
        final Boolean isTrashed = reader.readBoolean($responseFields[10]);
        final Integer adminUserId = reader.readInt($responseFields[11]);
        final Double rating = reader.readDouble($responseFields[12]);
        final Integer viewCount = reader.readInt($responseFields[13]);
        // The ObjectReader callback passes the nested reader to Creator.Mapper, which builds the
        // Creator from it.
        final Creator creator = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        // String lists are read item by item with readString, keeping response order; urls below
        // works the same way.
        final List<String> archiveUrls = reader.readList($responseFields[15], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> urls = reader.readList($responseFields[16], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Each comment item is read as an object and mapped by Comment.Mapper, which in turn reads
        // the comment's user.
        final List<Comment> comments = reader.readList($responseFields[17], new ResponseReader.ListReader<Comment>() {
          @Override
          public Comment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Comment>() {
              @Override
              public Comment read(ResponseReader reader) {
                return commentFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's __typename check runs here, so a response without __typename fails at
        // this point instead of producing an event.
        return new AllEvent(__typename, id, name, description, category, locationName, parentUrl, thumbnailUrl, isHappening, isPopular, isTrashed, adminUserId, rating, viewCount, creator, archiveUrls, urls, comments);
      }
    }
  }

  public static class Creator {
    /**
     * Five descriptors: __typename is required and the rest are nullable. Mapper and marshaller
     * index them 0 to 4 in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String firstName;

    final String lastName;

    final String email;

    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(String __typename, String firstName, String lastName, String email, String phone) {
      // Only __typename is required; the names, email and phone may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.phone = phone;
    }

    public String __typename() {
      return this.__typename;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public String email() {
      return this.email;
    }

    public String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same field order as $responseFields and Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllEventQuery.Creator) {
        GetAllEventQuery.Creator that = (GetAllEventQuery.Creator) o;
        // __typename needs no null guard because the constructor rejects null; each other field
        // treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example with only __typename t set: h = (1 * 1000003) ^ t.hashCode(), followed by four
        // rounds of multiplying by 1000003 and XORing 0 for the null fields.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state. It reads the five strings by index and passes them to the constructor in the
     * same order.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        return new Creator(__typename, firstName, lastName, email, phone);
      }
    }
  }

  public static class Comment {
    /**
     * Six descriptors. Index 5 is the nested user object, which Comment.Mapper reads through
     * User.Mapper and marshaller writes through User.marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("eventId", "eventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("comment", "comment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final Integer eventId;

    final Integer userId;

    final String comment;

    /**
     * Null when the comment has no user in the response.
     */
    final User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Comment(String __typename, Integer id, Integer eventId, Integer userId, String comment, User user) {
      // Only __typename is checked; the ids, the text and the user may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.eventId = eventId;
      this.userId = userId;
      this.comment = comment;
      this.user = user;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public Integer eventId() {
      return this.eventId;
    }

    public Integer userId() {
      return this.userId;
    }

    public String comment() {
      return this.comment;
    }

    public User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], eventId);
          writer.writeInt($responseFields[3], userId);
          writer.writeString($responseFields[4], comment);
          // A null user is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[5], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Comment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "eventId=" + eventId + ", "
          + "userId=" + userId + ", "
          + "comment=" + comment + ", "
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllEventQuery.Comment) {
        GetAllEventQuery.Comment that = (GetAllEventQuery.Comment) o;
        // Compares user through User.equals, so equality recurses one level deeper. Two null users
        // count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.eventId == null) ? (that.eventId == null) : this.eventId.equals(that.eventId))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.comment == null) ? (that.comment == null) : this.comment.equals(that.comment))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Uses the same multiply-by-1000003-then-XOR chain as AllEvent; user contributes
        // User.hashCode(), or 0 when it is null.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (eventId == null) ? 0 : eventId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (comment == null) ? 0 : comment.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Comment> {
      /**
       * Created once per Comment.Mapper and reused for every comment's user.
       */
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Comment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer eventId = reader.readInt($responseFields[2]);
        final Integer userId = reader.readInt($responseFields[3]);
        final String comment = reader.readString($responseFields[4]);
        // The nested reader is handed to User.Mapper to build the User.
        final User user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Comment(__typename, id, eventId, userId, comment, user);
      }
    }
  }

  public static class User {
    /**
     * Four descriptors: __typename, then email, firstName and phone in the query's selection
     * order. This order differs from Creator's, so indices are not interchangeable between the two
     * classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String email;

    final String firstName;

    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(String __typename, String email, String firstName, String phone) {
      // Only __typename is required; email, firstName and phone may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.email = email;
      this.firstName = firstName;
      this.phone = phone;
    }

    public String __typename() {
      return this.__typename;
    }

    public String email() {
      return this.email;
    }

    public String firstName() {
      return this.firstName;
    }

    public String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same index order as $responseFields and Mapper.map: 1 is email, 2 is firstName, 3 is
          // phone.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], email);
          writer.writeString($responseFields[2], firstName);
          writer.writeString($responseFields[3], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "email=" + email + ", "
          + "firstName=" + firstName + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllEventQuery.User) {
        GetAllEventQuery.User that = (GetAllEventQuery.User) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With every optional field null and __typename t, h = (1 * 1000003) ^ t.hashCode(),
        // followed by three rounds of multiplying by 1000003 and XORing 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        // Reads in descriptor index order and passes the values to the constructor in that same
        // order: email, firstName, phone.
        final String __typename = reader.readString($responseFields[0]);
        final String email = reader.readString($responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String phone = reader.readString($responseFields[3]);
        return new User(__typename, email, firstName, phone);
      }
    }
  }
}

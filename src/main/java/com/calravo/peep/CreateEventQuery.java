/*
 * Defines the CreateEvent GraphQL operation, which sends ten variables, including a token, to the
 * createEvent field and reads back the resulting event together with its creator and two URL
 * lists. The constructor and Builder reject null for the eight reference arguments and pack every
 * value into Variables. Its valueMap and marshaller hand the values to the Apollo client in
 * declaration order. On a response, Data.Mapper reads createEvent through CreateEvent.Mapper,
 * which reads the nested creator through Creator.Mapper and the two string lists inline. Each
 * result class keeps a $responseFields array whose indices its marshaller and Mapper share, and
 * caches toString and hashCode after first use.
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

public final class CreateEventQuery implements Query<CreateEventQuery.Data, CreateEventQuery.Data, CreateEventQuery.Variables> {
  /**
   * Returned as is by operationId(). It sits beside QUERY_DOCUMENT as a separate constant and is
   * not derived from the document here.
   */
  public static final String OPERATION_ID = "08efbfa5cd099a689ef180950cbc83870f64c2841c9e2fb4e3cca111ae3535ab";

  /**
   * Declares ten non-null variables. contacts is a non-null list whose items may be null
   * ([String]!). Each variable has the same name as the createEvent argument it feeds, and those
   * names are also the valueMap keys and the names referenced in Data.$responseFields. The
   * selection asks for 17 fields of createEvent, including __typename, with a nested creator
   * selection of five. CreateEvent.$responseFields and Creator.$responseFields list them in this
   * same order.
   */
  public static final String QUERY_DOCUMENT = "query CreateEvent($token:String!, $name:String!, $description:String!, $location:String!, $isPublic:Boolean!, $deviceTypes:String!, $category:String!, $contacts:[String]!, $thumbnail:String!, $isMobileEvent:Boolean!) {\n"
      + "  createEvent(token:$token, name:$name, description:$description, location:$location, isPublic:$isPublic, deviceTypes:$deviceTypes, category:$category, contacts:$contacts, thumbnail:$thumbnail, isMobileEvent:$isMobileEvent) {\n"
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
      + "  }\n"
      + "}";

  /**
   * One shared instance, because the name never changes; name() returns it on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateEvent";
    }
  };

  private final Variables variables;

  /**
   * The two booleans are primitives and need no check. contacts must be non-null, but its items
   * are not checked, and the list is stored by reference rather than copied, so later changes by
   * the caller are visible.
   */
  public CreateEventQuery(String token, String name, String description, String location, boolean isPublic, String deviceTypes, String category, List<String> contacts, String thumbnail, boolean isMobileEvent) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(description, "description == null");
    Utils.checkNotNull(location, "location == null");
    Utils.checkNotNull(deviceTypes, "deviceTypes == null");
    Utils.checkNotNull(category, "category == null");
    Utils.checkNotNull(contacts, "contacts == null");
    Utils.checkNotNull(thumbnail, "thumbnail == null");
    variables = new Variables(token, name, description, location, isPublic, deviceTypes, category, contacts, thumbnail, isMobileEvent);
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
   * Data serves as both the raw and the wrapped result type, so it is returned untouched.
   */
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
    // A new mapper for each call. It creates its own CreateEvent.Mapper, which in turn creates its
    // own Creator.Mapper, so no state is shared between responses.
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
   * Collects the ten values one setter at a time. Each setter returns the builder for chaining,
   * and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private String token;

    private String name;

    private String description;

    private String location;

    /**
     * Stays false if isPublic() is never called; build() cannot tell an unset value from an
     * explicit false.
     */
    private boolean isPublic;

    private String deviceTypes;

    private String category;

    /**
     * Held by reference; build() passes this same list object on to the query.
     */
    private List<String> contacts;

    private String thumbnail;

    /**
     * Stays false if isMobileEvent() is never called, and build() does not check it.
     */
    private boolean isMobileEvent;

    Builder() {
    }

    /**
     * Setters accept null without complaint; the null checks happen only in build().
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder location(String location) {
      this.location = location;
      return this;
    }

    public Builder isPublic(boolean isPublic) {
      this.isPublic = isPublic;
      return this;
    }

    public Builder deviceTypes(String deviceTypes) {
      this.deviceTypes = deviceTypes;
      return this;
    }

    public Builder category(String category) {
      this.category = category;
      return this;
    }

    /**
     * The list is not copied, so changing it after this call still changes what build() sends.
     */
    public Builder contacts(List<String> contacts) {
      this.contacts = contacts;
      return this;
    }

    public Builder thumbnail(String thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }

    public Builder isMobileEvent(boolean isMobileEvent) {
      this.isMobileEvent = isMobileEvent;
      return this;
    }

    /**
     * Only the eight reference fields are checked here. A missing string or contacts list fails at
     * this point, while an unset boolean becomes false. The constructor then repeats the same
     * checks.
     */
    public CreateEventQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(description, "description == null");
      Utils.checkNotNull(location, "location == null");
      Utils.checkNotNull(deviceTypes, "deviceTypes == null");
      Utils.checkNotNull(category, "category == null");
      Utils.checkNotNull(contacts, "contacts == null");
      Utils.checkNotNull(thumbnail, "thumbnail == null");
      return new CreateEventQuery(token, name, description, location, isPublic, deviceTypes, category, contacts, thumbnail, isMobileEvent);
    }
  }

  /**
   * Immutable holder for the ten variables. It exposes them both as a name-to-value map and as a
   * marshaller, using the same names as QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String name;

    private final String description;

    private final String location;

    private final boolean isPublic;

    private final String deviceTypes;

    private final String category;

    /**
     * The caller's list object itself, not a copy.
     */
    private final List<String> contacts;

    private final String thumbnail;

    private final boolean isMobileEvent;

    /**
     * LinkedHashMap keeps the ten keys in the constructor's put order, token first and
     * isMobileEvent last. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String name, String description, String location, boolean isPublic, String deviceTypes, String category, List<String> contacts, String thumbnail, boolean isMobileEvent) {
      this.token = token;
      this.name = name;
      this.description = description;
      this.location = location;
      this.isPublic = isPublic;
      this.deviceTypes = deviceTypes;
      this.category = category;
      this.contacts = contacts;
      this.thumbnail = thumbnail;
      this.isMobileEvent = isMobileEvent;
      this.valueMap.put("token", token);
      this.valueMap.put("name", name);
      this.valueMap.put("description", description);
      this.valueMap.put("location", location);
      // The two booleans are boxed to Boolean when they go into the map.
      this.valueMap.put("isPublic", isPublic);
      this.valueMap.put("deviceTypes", deviceTypes);
      this.valueMap.put("category", category);
      // The caller's list goes into the map as the same object, so valueMap and marshal both
      // reflect any later changes made to it.
      this.valueMap.put("contacts", contacts);
      this.valueMap.put("thumbnail", thumbnail);
      this.valueMap.put("isMobileEvent", isMobileEvent);
    }

    public String token() {
      return token;
    }

    public String name() {
      return name;
    }

    public String description() {
      return description;
    }

    public String location() {
      return location;
    }

    public boolean isPublic() {
      return isPublic;
    }

    public String deviceTypes() {
      return deviceTypes;
    }

    public String category() {
      return category;
    }

    /**
     * Returns the stored list itself, so changes made through it also appear in valueMap and in
     * what marshal writes.
     */
    public List<String> contacts() {
      return contacts;
    }

    public String thumbnail() {
      return thumbnail;
    }

    public boolean isMobileEvent() {
      return isMobileEvent;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add, remove or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Values are written in the same order as the valueMap keys. The two booleans go through
          // writeBoolean and contacts through a list writer.
          writer.writeString("token", token);
          writer.writeString("name", name);
          writer.writeString("description", description);
          writer.writeString("location", location);
          writer.writeBoolean("isPublic", isPublic);
          writer.writeString("deviceTypes", deviceTypes);
          writer.writeString("category", category);
          // The callback loops over contacts in list order and passes each element, null included,
          // to writeString. An empty list writes no items.
          writer.writeList("contacts", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : contacts) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString("thumbnail", thumbnail);
          writer.writeBoolean("isMobileEvent", isMobileEvent);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry, index 0, for createEvent. Each of its ten arguments is mapped to the
     * variable of the same name instead of a literal value, and the true flag marks the object as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createEvent", "createEvent", new UnmodifiableMapBuilder<String, Object>(10)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("description", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "description")
        .build())
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
        .build())
        .put("isPublic", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isPublic")
        .build())
        .put("deviceTypes", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceTypes")
        .build())
        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "category")
        .build())
        .put("contacts", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contacts")
        .build())
        .put("thumbnail", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "thumbnail")
        .build())
        .put("isMobileEvent", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isMobileEvent")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateEvent createEvent;

    /**
     * Cached toString result. It is volatile so that a string built by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so a thread that reads true here also reads the finished
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * createEvent may be null because its response field is optional; the other methods handle
     * that case.
     */
    public Data(CreateEvent createEvent) {
      this.createEvent = createEvent;
    }

    public CreateEvent createEvent() {
      return this.createEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written as null, so marshaller() is never called on a null
          // reference.
          writer.writeObject($responseFields[0], createEvent != null ? createEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Because the field is final, threads racing
      // here build equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "createEvent=" + createEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateEventQuery.Data) {
        CreateEventQuery.Data that = (CreateEventQuery.Data) o;
        return ((this.createEvent == null) ? (that.createEvent == null) : this.createEvent.equals(that.createEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with createEvent null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      // Otherwise the CreateEvent hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createEvent == null) ? 0 : createEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateEvent.Mapper createEventFieldMapper = new CreateEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded through this callback by createEventFieldMapper, which is
        // created once per Data.Mapper.
        final CreateEvent createEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateEvent>() {
          @Override
          public CreateEvent read(ResponseReader reader) {
            return createEventFieldMapper.map(reader);
          }
        });
        return new Data(createEvent);
      }
    }
  }

  public static class CreateEvent {
    /**
     * Indices 0 to 16 follow the query's selection order and are shared by marshaller() and
     * Mapper.map(). Adding or removing a field means shifting every later index in both. Only
     * __typename is required. creator is a nested object, and archiveUrls and urls are lists of
     * strings.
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
      ResponseField.forList("urls", "urls", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Numeric and boolean fields use boxed types so that a null value from the response can be
     * kept as null.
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
     * Null when the response carries no creator object.
     */
    final Creator creator;

    final List<String> archiveUrls;

    final List<String> urls;

    /**
     * Cached toString result. It is volatile so that a string built by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so a thread that reads true here also reads the finished
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public CreateEvent(String __typename, Integer id, String name, String description, String category, String locationName, String parentUrl, String thumbnailUrl, Boolean isHappening, Boolean isPopular, Boolean isTrashed, Integer adminUserId, Double rating, Integer viewCount, Creator creator, List<String> archiveUrls, List<String> urls) {
      // Every field except __typename may be null; a null __typename is rejected here, so it
      // cannot be null once constructed.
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

    /**
     * Returned as stored, without a copy.
     */
    public List<String> archiveUrls() {
      return this.archiveUrls;
    }

    public List<String> urls() {
      return this.urls;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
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
          // creator is written as null when absent, so marshaller() is never called on a null
          // reference; otherwise its own marshaller writes its five fields.
          writer.writeObject($responseFields[14], creator != null ? creator.marshaller() : null);
          // Items are written one by one with writeString in list order. The same pattern repeats
          // for urls at index 16.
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
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. The text includes the creator's own cached toString and the lists'
      // default string form.
      if ($toString == null) {
        $toString = "CreateEvent{"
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
          + "urls=" + urls
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateEventQuery.CreateEvent) {
        CreateEventQuery.CreateEvent that = (CreateEventQuery.CreateEvent) o;
        // __typename is compared directly because it cannot be null. Every other field, including
        // both lists, goes through a null check. List equality follows List.equals, so element
        // order matters.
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
         && ((this.urls == null) ? (that.urls == null) : this.urls.equals(that.urls));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the 17 fields is folded in by multiplying the running value by 1000003 and XORing
      // the field's hash, with null counting as 0. Starting from h = 1, after __typename h is
      // 1000003 XOR __typename.hashCode(). The steps follow the same field order as equals, and
      // the lists hash by List.hashCode, which depends on element order.
      if (!$hashCodeMemoized) {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateEvent> {
      /**
       * Created once per CreateEvent.Mapper and reused for every creator object that mapper reads.
       */
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      @Override
      public CreateEvent map(ResponseReader reader) {
        // Fields are read in index order: the scalars at 0 to 13 first, then the nested creator,
        // then the two lists.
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
        // The nested creator object is handed to creatorFieldMapper through this callback.
        final Creator creator = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        // Each list item is read as a string by this callback.
        final List<String> archiveUrls = reader.readList($responseFields[15], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Read the same way as archiveUrls, but from index 16.
        final List<String> urls = reader.readList($responseFields[16], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Arguments are passed in the constructor's parameter order, which is also the index
        // order; the constructor rejects a null __typename.
        return new CreateEvent(__typename, id, name, description, category, locationName, parentUrl, thumbnailUrl, isHappening, isPopular, isTrashed, adminUserId, rating, viewCount, creator, archiveUrls, urls);
      }
    }
  }

  /**
   * Nested creator object inside createEvent. Only __typename is required, and the other four
   * strings may be null.
   */
  public static class Creator {
    /**
     * Indices 0 to 4 follow the creator selection in QUERY_DOCUMENT and are shared by marshaller()
     * and Mapper.map(), so the three must stay in step.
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

    /**
     * Cached toString result. It is volatile so that a string built by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(String __typename, String firstName, String lastName, String email, String phone) {
      // A null __typename is rejected here; the four other fields are stored as given, null
      // included.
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
      if (o instanceof CreateEventQuery.Creator) {
        CreateEventQuery.Creator that = (CreateEventQuery.Creator) o;
        // __typename is compared directly because the constructor guarantees it is non-null; each
        // of the other four is null-checked first.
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
      // Five fields are folded in as h = h * 1000003, then h ^= the field's hash. When all four
      // optional fields are null, each step after __typename just multiplies by 1000003 and XORs
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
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

    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        // Fields are read in index order 0 to 4 and passed straight to the constructor, which
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        return new Creator(__typename, firstName, lastName, email, phone);
      }
    }
  }
}

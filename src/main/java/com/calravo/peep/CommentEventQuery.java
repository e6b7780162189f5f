/*
 * Defines the CommentEvent GraphQL operation, which sends a token, an event id and a comment text
 * to the commentInEvent field and reads back its __typename and a nullable boolean result. Callers
 * build it through the constructor or the Builder. Both reject null strings and pack the three
 * values into a Variables object, whose valueMap and marshaller hand them to the Apollo client
 * under the names used in QUERY_DOCUMENT. When a response arrives, Data.Mapper reads the one
 * commentInEvent object through CommentInEvent.Mapper, and the marshallers write the same shape
 * back out in the same field order. Data and CommentInEvent are immutable and cache their toString
 * and hashCode results after first use.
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

public final class CommentEventQuery implements Query<CommentEventQuery.Data, CommentEventQuery.Data, CommentEventQuery.Variables> {
  /**
   * Returned as is by operationId(). It sits beside QUERY_DOCUMENT as a separate constant, and
   * nothing in this class derives it from the document text.
   */
  public static final String OPERATION_ID = "4668ec67530eee1eae03c11681205d4b66513ef541394b0c9e2f59ccc133e249";

  /**
   * The variable names tokens, eventIds and comments are the keys that Variables puts in valueMap
   * and writes in marshal, and the names that Data.$responseFields points the arguments at.
   * Renaming one means changing all three places. All three are declared non-null: the constructor
   * and Builder check the two strings, and the int cannot be null.
   */
  public static final String QUERY_DOCUMENT = "query CommentEvent($tokens:String!, $eventIds:Int!, $comments:String!) {\n"
      + "  commentInEvent(token:$tokens, eventId:$eventIds, comment:$comments) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, because the name never changes; name() returns this same object on every
   * call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CommentEvent";
    }
  };

  private final Variables variables;

  /**
   * Only the two strings are checked. eventIds is a primitive, so any int, including 0 or a
   * negative value, is stored unchanged.
   */
  public CommentEventQuery(String tokens, int eventIds, String comments) {
    Utils.checkNotNull(tokens, "tokens == null");
    Utils.checkNotNull(comments, "comments == null");
    variables = new Variables(tokens, eventIds, comments);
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
   * Data serves as both the raw and the wrapped result type, so the data passes through untouched.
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
    // A new mapper for each call. It holds only its nested CommentInEvent.Mapper, so no state
    // carries over from one response to the next.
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
    private String tokens;

    private int eventIds;

    private String comments;

    /**
     * Package-private, so outside code obtains a builder through builder().
     */
    Builder() {
    }

    public Builder tokens(String tokens) {
      this.tokens = tokens;
      return this;
    }

    public Builder eventIds(int eventIds) {
      this.eventIds = eventIds;
      return this;
    }

    public Builder comments(String comments) {
      this.comments = comments;
      return this;
    }

    /**
     * Fields start as null and 0. Forgetting tokens() or comments() therefore fails here, while
     * forgetting eventIds() quietly sends 0.
     */
    public CommentEventQuery build() {
      Utils.checkNotNull(tokens, "tokens == null");
      Utils.checkNotNull(comments, "comments == null");
      return new CommentEventQuery(tokens, eventIds, comments);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String tokens;

    private final int eventIds;

    private final String comments;

    /**
     * LinkedHashMap keeps the insertion order tokens, eventIds, comments, which is the order of
     * the query's variable list. Being transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String tokens, int eventIds, String comments) {
      this.tokens = tokens;
      this.eventIds = eventIds;
      this.comments = comments;
      this.valueMap.put("tokens", tokens);
      // The int is boxed to an Integer here, so map readers see an Integer value.
      this.valueMap.put("eventIds", eventIds);
      this.valueMap.put("comments", comments);
    }

    public String tokens() {
      return tokens;
    }

    public int eventIds() {
      return eventIds;
    }

    public String comments() {
      return comments;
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
          // Written under the same names and in the same order as the valueMap keys and the
          // query's variable list.
          writer.writeString("tokens", tokens);
          writer.writeInt("eventIds", eventIds);
          writer.writeString("comments", comments);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 describes commentInEvent. Its argument map ties each argument to a variable by name
     * (token to tokens, eventId to eventIds, comment to comments) instead of holding a literal
     * value. The true flag marks the object as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("commentInEvent", "commentInEvent", new UnmodifiableMapBuilder<String, Object>(3)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tokens")
        .build())
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventIds")
        .build())
        .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "comments")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CommentInEvent commentInEvent;

    /**
     * Cached toString result. It is volatile so that a string built by one thread is visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * commentInEvent may be null because its response field is optional; the marshaller, toString,
     * equals and hashCode all handle that case.
     */
    public Data(CommentInEvent commentInEvent) {
      this.commentInEvent = commentInEvent;
    }

    public CommentInEvent commentInEvent() {
      return this.commentInEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written as null, so marshaller() is never called on a null
          // reference.
          writer.writeObject($responseFields[0], commentInEvent != null ? commentInEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Two threads racing here each build an equal
      // string from the same final field, so either result is correct.
      if ($toString == null) {
        $toString = "Data{"
          + "commentInEvent=" + commentInEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentEventQuery.Data) {
        CommentEventQuery.Data that = (CommentEventQuery.Data) o;
        return ((this.commentInEvent == null) ? (that.commentInEvent == null) : this.commentInEvent.equals(that.commentInEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then stored. The flag is written after $hashCode, so a thread that sees the
      // flag set also sees the value. Example: with commentInEvent null, h = 1 * 1000003 =
      // 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (commentInEvent == null) ? 0 : commentInEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CommentInEvent.Mapper commentInEventFieldMapper = new CommentInEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded through this callback by the commentInEventFieldMapper,
        // which is created once per Data.Mapper.
        final CommentInEvent commentInEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CommentInEvent>() {
          @Override
          public CommentInEvent read(ResponseReader reader) {
            return commentInEventFieldMapper.map(reader);
          }
        });
        return new Data(commentInEvent);
      }
    }
  }

  public static class CommentInEvent {
    /**
     * Index 0 is the required __typename (false means not optional) and index 1 is the optional
     * result. marshaller() and Mapper.map() address the fields by these indices, so the order here
     * must match both.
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

    public CommentInEvent(String __typename, Boolean result) {
      // A null __typename is rejected here, so it cannot be null once constructed; result may stay
      // null.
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
        $toString = "CommentInEvent{"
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
      if (o instanceof CommentEventQuery.CommentInEvent) {
        CommentEventQuery.CommentInEvent that = (CommentEventQuery.CommentInEvent) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // result needs the null check.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003, then h ^= the field's hash. Starting from h =
      // 1, the last step XORs 0 when result is null and Boolean.TRUE's 1231 when it is true.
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

    public static final class Mapper implements ResponseFieldMapper<CommentInEvent> {
      @Override
      public CommentInEvent map(ResponseReader reader) {
        // Fields are read in index order, __typename first; the constructor then rejects a null
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new CommentInEvent(__typename, result);
      }
    }
  }
}

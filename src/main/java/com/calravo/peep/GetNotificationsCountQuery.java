/*
 * Describes one GraphQL query that fetches a notification count for a user, carrying a token, an
 * integer user id and the typed reply. A query is built through the constructor or the Builder,
 * and its inputs are stored in Variables. The client sends QUERY_DOCUMENT with
 * Variables.marshaller() and parses the reply with Data.Mapper into a nested
 * GetNotificationsCountOfUser. The top-level reply field is declared non-null, and Data enforces
 * this, so its equals, hashCode and marshaller use the child without null checks. The static
 * $responseFields arrays are indexed by position from both the reading and the writing code.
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

public final class GetNotificationsCountQuery implements Query<GetNotificationsCountQuery.Data, GetNotificationsCountQuery.Data, GetNotificationsCountQuery.Variables> {
  public static final String OPERATION_ID = "c7880daace7f33b5b3cac98779e96ce04c079cd87a38b0bf4ad5fc862b031f61";

  /**
   * $toekn and $userIds must match the keys used by Variables and the variableName entries in
   * Data.$responseFields. userIds is Int!, so it travels as a primitive int.
   */
  public static final String QUERY_DOCUMENT = "query GetNotificationsCount($toekn:String!, $userIds:Int!) {\n"
      + "  getNotificationsCountOfUser(token:$toekn, userId:$userIds) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNotificationsCount";
    }
  };

  private final Variables variables;

  /**
   * Only the token can be null, so only the token is checked. userIds is a primitive and can never
   * be missing.
   */
  public GetNotificationsCountQuery(String toekn, int userIds) {
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(toekn, userIds);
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

    /**
     * Defaults to 0 if userIds(...) is never called, and build() cannot tell that case apart from
     * an explicit 0.
     */
    private int userIds;

    Builder() {
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public Builder userIds(int userIds) {
      this.userIds = userIds;
      return this;
    }

    /**
     * Only the token is checked, so a builder without a userIds call builds a query for id 0.
     */
    public GetNotificationsCountQuery build() {
      Utils.checkNotNull(toekn, "toekn == null");
      return new GetNotificationsCountQuery(toekn, userIds);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String toekn;

    private final int userIds;

    /**
     * Insertion-ordered, so valueMap() lists toekn and then userIds; the int is autoboxed to
     * Integer when stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String toekn, int userIds) {
      this.toekn = toekn;
      this.userIds = userIds;
      this.valueMap.put("toekn", toekn);
      this.valueMap.put("userIds", userIds);
    }

    public String toekn() {
      return toekn;
    }

    public int userIds() {
      return userIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot alter the variables sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("toekn", toekn);
          // Written in the same order as the query declares its variables.
          writer.writeInt("userIds", userIds);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The false flag declares getNotificationsCountOfUser non-nullable. Both arguments are bound
     * by name to query variables, and index 0 is read by marshaller() and Mapper.map().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getNotificationsCountOfUser", "getNotificationsCountOfUser", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userIds")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final GetNotificationsCountOfUser getNotificationsCountOfUser;

    /**
     * Lazy caches filled on first use. They stay valid because every field they summarize is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetNotificationsCountOfUser getNotificationsCountOfUser) {
      // Rejects a null child, so a reply without the object fails here, when Mapper.map builds
      // Data.
      this.getNotificationsCountOfUser = Utils.checkNotNull(getNotificationsCountOfUser, "getNotificationsCountOfUser == null");
    }

    public GetNotificationsCountOfUser getNotificationsCountOfUser() {
      return this.getNotificationsCountOfUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], getNotificationsCountOfUser.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getNotificationsCountOfUser=" + getNotificationsCountOfUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNotificationsCountQuery.Data) {
        GetNotificationsCountQuery.Data that = (GetNotificationsCountQuery.Data) o;
        return this.getNotificationsCountOfUser.equals(that.getNotificationsCountOfUser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a child whose hashCode is 5, h = 1 * 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getNotificationsCountOfUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetNotificationsCountOfUser.Mapper getNotificationsCountOfUserFieldMapper = new GetNotificationsCountOfUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetNotificationsCountOfUser getNotificationsCountOfUser = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetNotificationsCountOfUser>() {
          @Override
          public GetNotificationsCountOfUser read(ResponseReader reader) {
            return getNotificationsCountOfUserFieldMapper.map(reader);
          }
        });
        return new Data(getNotificationsCountOfUser);
      }
    }
  }

  public static class GetNotificationsCountOfUser {
    /**
     * result is read as a non-nullable Int, which is why the class stores it as a primitive int.
     * marshaller() and Mapper.map() use indices 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("result", "result", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int result;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetNotificationsCountOfUser(String __typename, int result) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.result = result;
    }

    public String __typename() {
      return this.__typename;
    }

    public int result() {
      return this.result;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], result);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetNotificationsCountOfUser{"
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
      if (o instanceof GetNotificationsCountQuery.GetNotificationsCountOfUser) {
        GetNotificationsCountQuery.GetNotificationsCountOfUser that = (GetNotificationsCountQuery.GetNotificationsCountOfUser) o;
        // The primitive result compares with ==, and __typename is guaranteed non-null by the
        // constructor.
        return this.__typename.equals(that.__typename)
         && this.result == that.result;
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
        // The int result is XORed in as its own hash; a count of 0, for instance, leaves h
        // unchanged at this step.
        h ^= result;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNotificationsCountOfUser> {
      @Override
      public GetNotificationsCountOfUser map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read is unboxed into a primitive int, so a null count from the reader throws a
        // NullPointerException here, before the constructor runs.
        final int result = reader.readInt($responseFields[1]);
        return new GetNotificationsCountOfUser(__typename, result);
      }
    }
  }
}

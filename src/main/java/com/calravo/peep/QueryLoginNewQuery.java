/*
 * Builds a GraphQL query that sends an email and a password as variables to the login field, and
 * maps the returned object into immutable Java values. A caller either constructs the query
 * directly or goes through Builder. Both paths reject a null email or password before Variables
 * stores the two strings in a fixed order. The client reads queryDocument, operationId and
 * variables().marshaller() to send the request, then uses responseFieldMapper(), whose Data.Mapper
 * reads the login object and passes it to Login.Mapper. Data and Login cache their string form and
 * hash code lazily in volatile fields, which stays correct only because every content field is
 * final.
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

public final class QueryLoginNewQuery implements Query<QueryLoginNewQuery.Data, QueryLoginNewQuery.Data, QueryLoginNewQuery.Variables> {
  /**
   * Returned unchanged by operationId(). It is a separate constant from QUERY_DOCUMENT, so editing
   * the query text does not update this value.
   */
  public static final String OPERATION_ID = "cd92403861e47924c64ed037b68aff38c926a5f9ad8fee0e5f74025e072c5fe1";

  /**
   * Every field selected here must also appear by name in Login.$responseFields. Login.Mapper
   * reads only the fields described there, so a field added only to this text is fetched but never
   * read.
   */
  public static final String QUERY_DOCUMENT = "query QueryLoginNew($email:String!, $password:String!) {\n"
      + "  login(email:$email, password:$password) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    email\n"
      + "    phone\n"
      + "    address\n"
      + "    loginKey\n"
      + "  }\n"
      + "}";

  /**
   * Held as a single constant so name() returns the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QueryLoginNew";
    }
  };

  private final Variables variables;

  /**
   * Both arguments are required. A null email or password throws before any Variables object
   * exists.
   */
  public QueryLoginNewQuery(String email, String password) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(password, "password == null");
    variables = new Variables(email, password);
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
    // Returns a fresh mapper on each call. Each Data.Mapper builds its own Login.Mapper once and
    // reuses it.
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
   * Setters accept null and store it without checking. The null checks run only in build(), which
   * then repeats them through the constructor.
   */
  public static final class Builder {
    private String email;

    private String password;

    Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    /**
     * Throws if either setter was never called, because both fields start as null.
     */
    public QueryLoginNewQuery build() {
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(password, "password == null");
      return new QueryLoginNewQuery(email, password);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String email;

    private final String password;

    /**
     * Insertion order is kept, so valueMap() always lists email before password. The field is
     * transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email, String password) {
      this.email = email;
      this.password = password;
      this.valueMap.put("email", email);
      this.valueMap.put("password", password);
    }

    public String email() {
      return email;
    }

    public String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Gives a read-only view of the live map rather than a copy. Callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same two keys as valueMap() and in the same order, so the sent request and the
      // reported variables agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          writer.writeString("password", password);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Has a single descriptor for the login field. Each argument is bound to a variable by name,
     * so the variableName values must match the keys used in Variables. The flag true marks login
     * as optional, so it may be absent from the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("login", "login", new UnmodifiableMapBuilder<String, Object>(2)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no login object.
     */
    final Login login;

    /**
     * These caches are volatile and computed without locking. Two threads may both compute a
     * value, but both get the same result because login is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Login login) {
      this.login = login;
    }

    public Login login() {
      return this.login;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null login is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], login != null ? login.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused afterwards, which relies on login never changing.
      if ($toString == null) {
        $toString = "Data{"
          + "login=" + login
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryLoginNewQuery.Data) {
        QueryLoginNewQuery.Data that = (QueryLoginNewQuery.Data) o;
        return ((this.login == null) ? (that.login == null) : this.login.equals(that.login));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the login hash. For a null login the
      // result is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (login == null) ? 0 : login.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and shared by every map call on that mapper.
       */
      final Login.Mapper loginFieldMapper = new Login.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader passed to the callback is scoped to the login object, so Login.Mapper
        // reads its fields relative to login.
        final Login login = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Login>() {
          @Override
          public Login read(ResponseReader reader) {
            return loginFieldMapper.map(reader);
          }
        });
        return new Data(login);
      }
    }
  }

  public static class Login {
    /**
     * Only __typename is marked required (false). The marshaller and Login.Mapper address these
     * entries by position 0 through 7, so reordering them changes which field each index reads and
     * writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("loginKey", "loginKey", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a boxed Integer because the field is optional and may be null.
     */
    final Integer id;

    final String firstName;

    final String lastName;

    final String email;

    final String phone;

    final String address;

    final String loginKey;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Login(String __typename, Integer id, String firstName, String lastName, String email, String phone, String address, String loginKey) {
      // __typename is the only field checked here. A null value throws, which is what lets equals
      // and hashCode call its methods without a null guard.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.phone = phone;
      this.address = address;
      this.loginKey = loginKey;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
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

    public String address() {
      return this.address;
    }

    public String loginKey() {
      return this.loginKey;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order as the descriptor array, using each
          // descriptor's name as the key.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], firstName);
          writer.writeString($responseFields[3], lastName);
          writer.writeString($responseFields[4], email);
          writer.writeString($responseFields[5], phone);
          writer.writeString($responseFields[6], address);
          writer.writeString($responseFields[7], loginKey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes every field, including loginKey and email, in plain text.
        $toString = "Login{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "phone=" + phone + ", "
          + "address=" + address + ", "
          + "loginKey=" + loginKey
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryLoginNewQuery.Login) {
        QueryLoginNewQuery.Login that = (QueryLoginNewQuery.Login) o;
        // __typename is compared directly because the constructor guarantees it is not null. Every
        // other field treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.loginKey == null) ? (that.loginKey == null) : this.loginKey.equals(that.loginKey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For each field in turn, the hash is multiplied by 1000003 and then XORed with the field's
      // hash, with null counting as 0. Because of this, the order of the fields affects the
      // result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (loginKey == null) ? 0 : loginKey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Login> {
      @Override
      public Login map(ResponseReader reader) {
        // Reads every field through its descriptor. If __typename comes back null, the constructor
        // below throws instead of building a partial Login.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String lastName = reader.readString($responseFields[3]);
        final String email = reader.readString($responseFields[4]);
        final String phone = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        final String loginKey = reader.readString($responseFields[7]);
        return new Login(__typename, id, firstName, lastName, email, phone, address, loginKey);
      }
    }
  }
}

/*
 * Wraps a GraphQL operation named EditProfile for the Apollo client. It sends seven required
 * strings (name, email, address, phone, user type and token) as variables and maps the reply's
 * editProfile object to an id and contact fields. Instances come from the constructor or the
 * Builder, and both reject any null argument. The client marshals Variables into the request and
 * uses Data.Mapper, which hands the nested object to EditProfile.Mapper. The $responseFields
 * arrays set the field order, and marshal, map, equals and hashCode all follow it.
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

public final class EditProfileQuery implements Query<EditProfileQuery.Data, EditProfileQuery.Data, EditProfileQuery.Variables> {
  /**
   * Returned by operationId(); Apollo can send it in place of QUERY_DOCUMENT for persisted
   * queries, so the two must stay matched.
   */
  public static final String OPERATION_ID = "56b03c69e7cda5c10281e80b9016e13294eda7edf5dbc2bde53652ceb56fc7a0";

  /**
   * Variable names end in s and differ from the argument names (firstNames to firstName, addresss
   * to address, toekn to token), and the Variables keys and Data.$responseFields variableName
   * entries must use the variable names. The selection lists phone before address, so
   * EditProfile.$responseFields has phone at index 5 and address at index 6.
   */
  public static final String QUERY_DOCUMENT = "query EditProfile($firstNames:String!, $lastNames:String!, $emails:String!, $addresss:String!, $phones:String!, $userTypes:String!, $toekn:String!) {\n"
      + "  editProfile(firstName:$firstNames, lastName:$lastNames, email:$emails, address:$addresss, phone:$phones, userType:$userTypes, token:$toekn) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    email\n"
      + "    phone\n"
      + "    address\n"
      + "  }\n"
      + "}";

  /**
   * Shared constant, since the operation name never varies.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EditProfile";
    }
  };

  private final Variables variables;

  /**
   * Every argument is required: each check throws NullPointerException naming the null argument
   * before Variables is built, so Variables never holds a null.
   */
  public EditProfileQuery(String firstNames, String lastNames, String emails, String addresss, String phones, String userTypes, String toekn) {
    Utils.checkNotNull(firstNames, "firstNames == null");
    Utils.checkNotNull(lastNames, "lastNames == null");
    Utils.checkNotNull(emails, "emails == null");
    Utils.checkNotNull(addresss, "addresss == null");
    Utils.checkNotNull(phones, "phones == null");
    Utils.checkNotNull(userTypes, "userTypes == null");
    Utils.checkNotNull(toekn, "toekn == null");
    variables = new Variables(firstNames, lastNames, emails, addresss, phones, userTypes, toekn);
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
   * Every field starts null, and build() repeats the constructor's checks, so a builder with any
   * setter skipped throws on build().
   */
  public static final class Builder {
    private String firstNames;

    private String lastNames;

    private String emails;

    private String addresss;

    private String phones;

    private String userTypes;

    private String toekn;

    Builder() {
    }

    public Builder firstNames(String firstNames) {
      this.firstNames = firstNames;
      return this;
    }

    public Builder lastNames(String lastNames) {
      this.lastNames = lastNames;
      return this;
    }

    public Builder emails(String emails) {
      this.emails = emails;
      return this;
    }

    public Builder addresss(String addresss) {
      this.addresss = addresss;
      return this;
    }

    public Builder phones(String phones) {
      this.phones = phones;
      return this;
    }

    public Builder userTypes(String userTypes) {
      this.userTypes = userTypes;
      return this;
    }

    public Builder toekn(String toekn) {
      this.toekn = toekn;
      return this;
    }

    public EditProfileQuery build() {
      Utils.checkNotNull(firstNames, "firstNames == null");
      Utils.checkNotNull(lastNames, "lastNames == null");
      Utils.checkNotNull(emails, "emails == null");
      Utils.checkNotNull(addresss, "addresss == null");
      Utils.checkNotNull(phones, "phones == null");
      Utils.checkNotNull(userTypes, "userTypes == null");
      Utils.checkNotNull(toekn, "toekn == null");
      return new EditProfileQuery(firstNames, lastNames, emails, addresss, phones, userTypes, toekn);
    }
  }

  /**
   * Stores each value in a typed field for marshaller() and again in valueMap, keyed by GraphQL
   * variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final String firstNames;

    private final String lastNames;

    private final String emails;

    private final String addresss;

    private final String phones;

    private final String userTypes;

    private final String toekn;

    /**
     * LinkedHashMap keeps the seven entries in declaration order; transient, so it is not part of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String firstNames, String lastNames, String emails, String addresss, String phones, String userTypes, String toekn) {
      this.firstNames = firstNames;
      this.lastNames = lastNames;
      this.emails = emails;
      this.addresss = addresss;
      this.phones = phones;
      this.userTypes = userTypes;
      this.toekn = toekn;
      this.valueMap.put("firstNames", firstNames);
      this.valueMap.put("lastNames", lastNames);
      this.valueMap.put("emails", emails);
      this.valueMap.put("addresss", addresss);
      this.valueMap.put("phones", phones);
      this.valueMap.put("userTypes", userTypes);
      this.valueMap.put("toekn", toekn);
    }

    public String firstNames() {
      return firstNames;
    }

    public String lastNames() {
      return lastNames;
    }

    public String emails() {
      return emails;
    }

    public String addresss() {
      return addresss;
    }

    public String phones() {
      return phones;
    }

    public String userTypes() {
      return userTypes;
    }

    public String toekn() {
      return toekn;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map; callers cannot change the variables sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes variables under their QUERY_DOCUMENT names in declaration order; a misspelled key
      // would leave that variable unbound on the server.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("firstNames", firstNames);
          writer.writeString("lastNames", lastNames);
          writer.writeString("emails", emails);
          writer.writeString("addresss", addresss);
          writer.writeString("phones", phones);
          writer.writeString("userTypes", userTypes);
          writer.writeString("toekn", toekn);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One top-level field, editProfile. Its seven arguments map server argument names to query
     * variables by variableName, it is nullable (true), and it has no conditions. Index 0 is
     * shared by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("editProfile", "editProfile", new UnmodifiableMapBuilder<String, Object>(7)
        .put("firstName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "firstNames")
        .build())
        .put("lastName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lastNames")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "emails")
        .build())
        .put("address", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "addresss")
        .build())
        .put("phone", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phones")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userTypes")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toekn")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the nullable editProfile field.
     */
    final EditProfile editProfile;

    /**
     * Caches are volatile so a stored value is seen across threads; a race can compute twice but
     * produces equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(EditProfile editProfile) {
      this.editProfile = editProfile;
    }

    public EditProfile editProfile() {
      return this.editProfile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null when editProfile is absent rather than omitting the key.
          writer.writeObject($responseFields[0], editProfile != null ? editProfile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "editProfile=" + editProfile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EditProfileQuery.Data) {
        EditProfileQuery.Data that = (EditProfileQuery.Data) o;
        return ((this.editProfile == null) ? (that.editProfile == null) : this.editProfile.equals(that.editProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With editProfile null, h = 1 * 1000003 ^ 0 = 1000003; a separate flag is used because a
      // real hash can be 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (editProfile == null) ? 0 : editProfile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final EditProfile.Mapper editProfileFieldMapper = new EditProfile.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader for the editProfile object goes to the reused EditProfile.Mapper.
        final EditProfile editProfile = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EditProfile>() {
          @Override
          public EditProfile read(ResponseReader reader) {
            return editProfileFieldMapper.map(reader);
          }
        });
        return new Data(editProfile);
      }
    }
  }

  public static class EditProfile {
    /**
     * Only __typename is non-null (false); id and the five strings are nullable. The index order
     * here must match marshaller() and Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Integer rather than int so a null id from the server can be held.
     */
    final Integer id;

    final String firstName;

    final String lastName;

    final String email;

    final String phone;

    final String address;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EditProfile(String __typename, Integer id, String firstName, String lastName, String email, String phone, String address) {
      // A reply without __typename throws NullPointerException here; the other fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.phone = phone;
      this.address = address;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        // Writes the seven fields by index 0 to 6, so phone goes out before address, as the
        // selection lists them.
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], firstName);
          writer.writeString($responseFields[3], lastName);
          writer.writeString($responseFields[4], email);
          writer.writeString($responseFields[5], phone);
          writer.writeString($responseFields[6], address);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Builds the string once and reuses it, which holds because every field is final.
        $toString = "EditProfile{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "phone=" + phone + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EditProfileQuery.EditProfile) {
        EditProfileQuery.EditProfile that = (EditProfileQuery.EditProfile) o;
        // __typename is compared without a null guard because the constructor rules out null; the
        // other fields treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field multiplies the running value by 1000003 and XORs its hash, with null counted as
      // 0. Example with only __typename set: h = 1000003 ^ typenameHash, then six rounds of h = h
      // * 1000003 ^ 0, wrapping on int overflow.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EditProfile> {
      @Override
      public EditProfile map(ResponseReader reader) {
        // Reads follow $responseFields order, so index 5 is phone and index 6 is address; swapping
        // either index would put one value in the other's field.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String lastName = reader.readString($responseFields[3]);
        final String email = reader.readString($responseFields[4]);
        final String phone = reader.readString($responseFields[5]);
        final String address = reader.readString($responseFields[6]);
        return new EditProfile(__typename, id, firstName, lastName, email, phone, address);
      }
    }
  }
}

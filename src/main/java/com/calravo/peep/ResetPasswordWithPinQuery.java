/*
 * Wraps the ResetPasswordWithPin GraphQL operation for the Apollo client. Three strings (a phone,
 * a pin and a new password) are sent with QUERY_DOCUMENT, and the reply is parsed into typed
 * objects. Callers create an instance through the constructor or through Builder, and either way
 * all three strings must be non-null before Variables is created. Variables exposes the values as
 * a name-keyed map and writes them through its marshaller when the request is serialized.
 * Data.Mapper then reads the optional resetPasswordWithPin object and passes its body to
 * ResetPasswordWithPin.Mapper for the type name and the nullable Boolean result.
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

public final class ResetPasswordWithPinQuery implements Query<ResetPasswordWithPinQuery.Data, ResetPasswordWithPinQuery.Data, ResetPasswordWithPinQuery.Variables> {
  public static final String OPERATION_ID = "53e8b1b1afe319db05cbda4504ac2431030adf4b8cd9303f31b5b9df52dc8ce2";

  /**
   * The variable $phone is passed to the argument phoneOrEmail, while pin and password keep the
   * same name on both sides; all three are declared String!.
   */
  public static final String QUERY_DOCUMENT = "query ResetPasswordWithPin($phone:String!, $pin:String!, $password:String!) {\n"
      + "  resetPasswordWithPin(phoneOrEmail:$phone, pin:$pin, password:$password) {\n"
      + "    __typename\n"
      + "    result\n"
      + "  }\n"
      + "}";

  /**
   * A single shared OperationName; name() returns the operation name used in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ResetPasswordWithPin";
    }
  };

  private final Variables variables;

  /**
   * Each string is checked in the order phone, pin, password, so the first null one decides the
   * error message. Empty strings pass, since only null is rejected.
   */
  public ResetPasswordWithPinQuery(String phone, String pin, String password) {
    Utils.checkNotNull(phone, "phone == null");
    Utils.checkNotNull(pin, "pin == null");
    Utils.checkNotNull(password, "password == null");
    variables = new Variables(phone, pin, password);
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
   * Raw and wrapped data are the same Data type, so the argument is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper each time, so no state carries over between replies.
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
   * Fluent builder whose three String fields start as null; build() rejects any that were not set.
   */
  public static final class Builder {
    private String phone;

    private String pin;

    private String password;

    Builder() {
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder pin(String pin) {
      this.pin = pin;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public ResetPasswordWithPinQuery build() {
      // Checked here before the constructor repeats the same checks, so the builder fails with the
      // same messages.
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(pin, "pin == null");
      Utils.checkNotNull(password, "password == null");
      return new ResetPasswordWithPinQuery(phone, pin, password);
    }
  }

  /**
   * Immutable set of the three request values, provided both as a map and as a marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final String phone;

    private final String pin;

    private final String password;

    /**
     * LinkedHashMap keeps the insertion order phone, pin, password; transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String phone, String pin, String password) {
      this.phone = phone;
      this.pin = pin;
      this.password = password;
      // The map keys match the document's variable names, not the argument names, so the phone is
      // stored under phone rather than phoneOrEmail.
      this.valueMap.put("phone", phone);
      this.valueMap.put("pin", pin);
      this.valueMap.put("password", password);
    }

    public String phone() {
      return phone;
    }

    public String pin() {
      return pin;
    }

    public String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the internal map; mutating calls throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // All three are written as strings under their variable names, matching the String!
          // declarations in QUERY_DOCUMENT.
          writer.writeString("phone", phone);
          writer.writeString("pin", pin);
          writer.writeString("password", password);
        }
      };
    }
  }

  /**
   * Reply root holding the resetPasswordWithPin object, null when the server returns none.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments phoneOrEmail, pin and password map to the variables phone, pin and password,
     * and true marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("resetPasswordWithPin", "resetPasswordWithPin", new UnmodifiableMapBuilder<String, Object>(3)
        .put("phoneOrEmail", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phone")
        .build())
        .put("pin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pin")
        .build())
        .put("password", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "password")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ResetPasswordWithPin resetPasswordWithPin;

    /**
     * Cached string form, filled on the first toString call; the fields are final, so it stays
     * correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ResetPasswordWithPin resetPasswordWithPin) {
      this.resetPasswordWithPin = resetPasswordWithPin;
    }

    public ResetPasswordWithPin resetPasswordWithPin() {
      return this.resetPasswordWithPin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Null is written when the object is missing; otherwise the object's own marshaller
          // writes the nested fields.
          writer.writeObject($responseFields[0], resetPasswordWithPin != null ? resetPasswordWithPin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "resetPasswordWithPin=" + resetPasswordWithPin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResetPasswordWithPinQuery.Data) {
        ResetPasswordWithPinQuery.Data that = (ResetPasswordWithPinQuery.Data) o;
        // Equality rests only on resetPasswordWithPin, compared null-safely.
        return ((this.resetPasswordWithPin == null) ? (that.resetPasswordWithPin == null) : this.resetPasswordWithPin.equals(that.resetPasswordWithPin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag, not a 0 check, marks a computed hash, since 0 is a possible result. The hash is
      // written before the flag is set, so a reader that sees the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: a null resetPasswordWithPin gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (resetPasswordWithPin == null) ? 0 : resetPasswordWithPin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ResetPasswordWithPin.Mapper resetPasswordWithPinFieldMapper = new ResetPasswordWithPin.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader maps the nested reader with the mapper kept in the field above, reused
        // on each read.
        final ResetPasswordWithPin resetPasswordWithPin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ResetPasswordWithPin>() {
          @Override
          public ResetPasswordWithPin read(ResponseReader reader) {
            return resetPasswordWithPinFieldMapper.map(reader);
          }
        });
        return new Data(resetPasswordWithPin);
      }
    }
  }

  /**
   * Body of the reply: the GraphQL type name and a Boolean result that may be null.
   */
  public static class ResetPasswordWithPin {
    /**
     * __typename is required (false) and result optional (true); this array order is the read and
     * write order.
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

    public ResetPasswordWithPin(String __typename, Boolean result) {
      // Rejects a null type name, so a reply lacking __typename fails during mapping; result may
      // be null.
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
        $toString = "ResetPasswordWithPin{"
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
      if (o instanceof ResetPasswordWithPinQuery.ResetPasswordWithPin) {
        ResetPasswordWithPinQuery.ResetPasswordWithPin that = (ResetPasswordWithPinQuery.ResetPasswordWithPin) o;
        // __typename is compared without a null check since the constructor forbids null; result
        // is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.result == null) ? (that.result == null) : this.result.equals(that.result));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash combines fields by multiplying by 1000003 and then XORing, with int overflow
        // wrapping around. A TRUE result adds 1231 through the final XOR, FALSE adds 1237 and null
        // adds 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (result == null) ? 0 : result.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ResetPasswordWithPin> {
      @Override
      public ResetPasswordWithPin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean yields null for a null or absent result, matching the Boolean field.
        final Boolean result = reader.readBoolean($responseFields[1]);
        return new ResetPasswordWithPin(__typename, result);
      }
    }
  }
}

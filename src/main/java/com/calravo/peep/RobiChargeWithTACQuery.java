/*
 * Defines a GraphQL query operation for the Apollo client that sends five variables to the
 * robiChargeWithTAC field and reads back one string result. A caller builds it through the
 * constructor or the Builder, and both reject null string values before a Variables object is
 * created. The client takes the document, identifier and name from the query and serializes the
 * variables through Variables.marshaller(). It parses the reply with Data.Mapper, which reads the
 * same response field descriptor that Data.marshaller() writes with. Data caches its string form
 * and hash code after first use.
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
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped result type, because wrapData hands its argument
 * back unchanged.
 */
public final class RobiChargeWithTACQuery implements Query<RobiChargeWithTACQuery.Data, RobiChargeWithTACQuery.Data, RobiChargeWithTACQuery.Variables> {
  public static final String OPERATION_ID = "e5ca5124487e543541226f5c43cafc5624cdf21d697e3eec35c422392e66f32e";

  /**
   * Every variable is declared non-null (String! and Int!), which is why the constructor and
   * build() refuse null strings; the int cannot be null at all.
   */
  public static final String QUERY_DOCUMENT = "query RobiChargeWithTAC($aocTransID : String!, $phoneNo : String!, $tac : String!, $token : String!, $ptpPackageNo : Int!) {\n"
      + "  robiChargeWithTAC(aocTransID : $aocTransID, phoneNo : $phoneNo, tac : $tac, token : $token, ptpPackageNo : $ptpPackageNo)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RobiChargeWithTAC";
    }
  };

  private final RobiChargeWithTACQuery.Variables variables;

  /**
   * Checks run before Variables is constructed, so a null argument throws here and no half-filled
   * query is ever created.
   */
  public RobiChargeWithTACQuery(String aocTransID, String phoneNo, String tac,
      String token, int ptpPackageNo) {
    Utils.checkNotNull(aocTransID, "aocTransID == null");
    Utils.checkNotNull(phoneNo, "phoneNo == null");
    Utils.checkNotNull(tac, "tac == null");
    Utils.checkNotNull(token, "token == null");
    variables = new RobiChargeWithTACQuery.Variables(aocTransID,phoneNo, tac,token,ptpPackageNo);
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
  public RobiChargeWithTACQuery.Data wrapData(RobiChargeWithTACQuery.Data data) {
    return data;
  }

  @Override
  public RobiChargeWithTACQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RobiChargeWithTACQuery.Data> responseFieldMapper() {
    return new RobiChargeWithTACQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    private String aocTransID;

    private String phoneNo;

    private String tac;

    private String token;

    /**
     * A primitive with no setter call stays 0, and build() passes that 0 on as ptpPackageNo
     * without complaint.
     */
    private  int ptpPackageNo;


    /**
     * Package-private, so callers outside the package obtain a Builder through
     * RobiChargeWithTACQuery.builder().
     */
    Builder() {
    }



    public Builder aocTransID(String aocTransID) {
      this.aocTransID = aocTransID;
      return this;
    }

    public Builder phoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }

    public Builder tac(String tac) {
      this.tac = tac;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder ptpPackageNo(int ptpPackageNo) {
      this.ptpPackageNo = ptpPackageNo;
      return this;
    }

    /**
     * These checks name the missing value before the constructor runs; a Builder whose tac() was
     * never called fails here with "tac == null".
     */
    public RobiChargeWithTACQuery build() {
      Utils.checkNotNull(aocTransID, "aocTransID == null");
      Utils.checkNotNull(phoneNo, "phoneNo == null");
      Utils.checkNotNull(tac, "tac == null");
      Utils.checkNotNull(token, "token == null");
      return new RobiChargeWithTACQuery(aocTransID,phoneNo, tac,token,ptpPackageNo);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String aocTransID;

    private final String phoneNo;

    private final String tac;

    private final String token;

    private final  int ptpPackageNo;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields aocTransID, phoneNo, tac, token,
     * ptpPackageNo in that order; the int is stored boxed as an Integer.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String aocTransID, String phoneNo, String tac,
        String token, int ptpPackageNo) {
      this.aocTransID = aocTransID;
      this.phoneNo = phoneNo;
      this.tac = tac;
      this.token = token;
      this.ptpPackageNo = ptpPackageNo;
      this.valueMap.put("aocTransID", aocTransID);
      this.valueMap.put("phoneNo", phoneNo);
      this.valueMap.put("tac", tac);
      this.valueMap.put("token", token);
      this.valueMap.put("ptpPackageNo", ptpPackageNo);
    }

    public String aocTransID() {
      return aocTransID;
    }

    public String phoneNo() {
      return phoneNo;
    }

    public String tac() {
      return tac;
    }

    public String token() {
      return token;
    }

    public  int  ptpPackageNo() {
      return ptpPackageNo;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is read-only, so callers cannot change the variables through it, while the query
      // keeps the underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each name written here must match a $variable in QUERY_DOCUMENT; ptpPackageNo goes
          // through writeInt to match its Int! type.
          writer.writeString("aocTransID", aocTransID);
          writer.writeString("phoneNo", phoneNo);
          writer.writeString("tac", tac);
          writer.writeString("token", token);
          writer.writeInt("ptpPackageNo", ptpPackageNo);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one entry describes the robiChargeWithTAC string; its argument map marks each argument
     * as kind Variable by name, so the values come from Variables instead of being inlined, and
     * the true flag lets the field be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("robiChargeWithTAC", "robiChargeWithTAC", new UnmodifiableMapBuilder<String, Object>(5)
        .put("aocTransID", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "aocTransID")
        .build())
        .put("phoneNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "phoneNo")
          .build())
        .put("tac", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tac")
          .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
        .put("ptpPackageNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ptpPackageNo")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String robiChargeWithTAC;

    /**
     * Volatile caches may be filled twice under a race, but every thread computes the same value
     * from the final field, so the outcome does not change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0 and so cannot signal "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(String robiChargeWithTAC) {
      this.robiChargeWithTAC = robiChargeWithTAC;
    }

    public String robiChargeWithTAC() {
      return this.robiChargeWithTAC;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], robiChargeWithTAC);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "robiChargeWithTAC=" + robiChargeWithTAC
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RobiChargeWithTACQuery.Data) {
        RobiChargeWithTACQuery.Data that = (RobiChargeWithTACQuery.Data) o;
        // Null-aware comparison: two Data objects with null results are equal, while null against
        // non-null is not.
        return (this.robiChargeWithTAC == null) ? (that.robiChargeWithTAC == null) : this.robiChargeWithTAC.equals(that.robiChargeWithTAC);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starting from 1 and multiplying gives 1000003; a null field XORs in 0, so its hash is
        // 1000003.
        h *= 1000003;
        h ^= (robiChargeWithTAC == null) ? 0 : robiChargeWithTAC.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RobiChargeWithTACQuery.Data> {
      @Override
      public RobiChargeWithTACQuery.Data map(ResponseReader reader) {
        // Reads with the same $responseFields[0] descriptor that the marshaller writes with, so a
        // Data written and read back keeps its value.
        final String robiChargeWithTAC = reader.readString($responseFields[0]);
        return new RobiChargeWithTACQuery.Data(robiChargeWithTAC);
      }
    }
  }
}

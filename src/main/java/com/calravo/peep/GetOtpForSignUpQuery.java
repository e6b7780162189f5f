/*
 * Builds and parses one GraphQL query through the Apollo runtime: it sends an email and a phone
 * string to createNewAccountWithOtpRequestApi and reads back a __typename and a nullable Boolean
 * result. Callers create it with the constructor or the Builder, which both reject null inputs and
 * store them in an immutable Variables object that the runtime serializes through its marshaller.
 * When a response arrives, responseFieldMapper supplies Data.Mapper, which reads the top-level
 * object and passes its contents to CreateNewAccountWithOtpRequestApi.Mapper. Each type's static
 * $responseFields array is shared by its mapper and its marshaller, so reading and writing use the
 * same field names, arguments and order.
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
 * Data is used for both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetOtpForSignUpQuery implements Query<GetOtpForSignUpQuery.Data, GetOtpForSignUpQuery.Data, GetOtpForSignUpQuery.Variables> {
    public static final String OPERATION_ID = "7d69ed5cc637eb7953d45c32c4cbfcb832a99824d367be8335d5ea1fdb53f8d3";
    /**
     * The document declares the variables $emails and $phones and passes them as the phone and
     * email arguments. Variables writes those same two names, so a rename here has to be made
     * there as well.
     */
    public static final String QUERY_DOCUMENT = "query GetOtpForSignUp($emails:String!, $phones : String!) {\n  createNewAccountWithOtpRequestApi(phone: $phones, email: $emails) {\n    __typename\n    result\n  }\n}";
    /**
     * The fixed name returned here matches the operation name inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetOtpForSignUp";
        }
    };
    private final GetOtpForSignUpQuery.Variables variables;

    /**
     * Both inputs are declared String! in the document, so null is rejected here, before any
     * Variables object exists.
     */
    public GetOtpForSignUpQuery(String emails, String phones) {
        Utils.checkNotNull(emails, "emails == null");
        Utils.checkNotNull(phones, "phones == null");
        this.variables = new GetOtpForSignUpQuery.Variables(emails, phones);
    }

    public GetOtpForSignUpQuery.Variables variables() {
        return this.variables;
    }

    public ResponseFieldMapper<GetOtpForSignUpQuery.Data> responseFieldMapper() {
        return new GetOtpForSignUpQuery.Data.Mapper();
    }

    /**
     * Lets the two values be set one at a time; build() applies the same null checks as the
     * constructor.
     */
    public static GetOtpForSignUpQuery.Builder builder() {
        return new GetOtpForSignUpQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a literal equal to OPERATION_ID rather than the constant itself, so editing one
     * without the other makes them disagree.
     */
    public String operationId() {
        return "7d69ed5cc637eb7953d45c32c4cbfcb832a99824d367be8335d5ea1fdb53f8d3";
    }

    /**
     * A separate copy of QUERY_DOCUMENT; both copies have to stay identical.
     */
    public String queryDocument() {
        return "query GetOtpForSignUp($emails:String!, $phones : String!) {\n  createNewAccountWithOtpRequestApi(phone: $phones, email: $emails) {\n    __typename\n    result\n  }\n}";
    }

    public GetOtpForSignUpQuery.Data wrapData(GetOtpForSignUpQuery.Data data) {
        return data;
    }

    public static final class Variables extends Operation.Variables {
        private final String emails;
        private final String phones;
        /**
         * The LinkedHashMap keeps insertion order, so valueMap() lists emails before phones.
         * Because the field is transient, it is skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String emails, String phones) {
            this.emails = emails;
            this.phones = phones;
            this.valueMap.put("emails", emails);
            this.valueMap.put("phones", phones);
        }

        public String emails() {
            return this.emails;
        }

        public String phones() {
            return this.phones;
        }

        /**
         * Callers get a read-only view, so they cannot add or replace entries in the map filled by
         * the constructor.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes each value under the variable name the document declares, in the same
                    // order as valueMap.
                    writer.writeString("emails", Variables.this.emails);
                    writer.writeString("phones", Variables.this.phones);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * Both fields stay null until their setters run, and build() refuses any value that is
         * still unset.
         */
        private String emails;
        private String phones;

        Builder() {
        }

        public GetOtpForSignUpQuery.Builder emails(String emails) {
            this.emails = emails;
            return this;
        }

        public GetOtpForSignUpQuery.Builder phones(String phones) {
            this.phones = phones;
            return this;
        }

        public GetOtpForSignUpQuery build() {
            Utils.checkNotNull(this.emails, "emails == null");
            Utils.checkNotNull(this.phones, "phones == null");
            return new GetOtpForSignUpQuery(this.emails, this.phones);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Declares one nullable object field whose arguments are variable references: phone reads
         * the variable phones and email reads emails, mirroring the document. The true flag marks
         * the field optional, so a null in the response yields a Data whose member is null.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("createNewAccountWithOtpRequestApi", "createNewAccountWithOtpRequestApi", (new UnmodifiableMapBuilder(2)).put("phone", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "phones").build()).put("email", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "emails").build()).build(), true, Collections.emptyList())};
        final GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi createNewAccountWithOtpRequestApi;
        /**
         * These caches are volatile and derive only from a final field, so if two threads race,
         * each one computes the same value.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi createNewAccountWithOtpRequestApi) {
            this.createNewAccountWithOtpRequestApi = createNewAccountWithOtpRequestApi;
        }

        public GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi createNewAccountWithOtpRequestApi() {
            return this.createNewAccountWithOtpRequestApi;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Passes null instead of a nested marshaller when the member is null, so the
                    // writer receives an explicit null for the field.
                    writer.writeObject(Data.$responseFields[0], Data.this.createNewAccountWithOtpRequestApi != null ? Data.this.createNewAccountWithOtpRequestApi.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{createNewAccountWithOtpRequestApi=" + this.createNewAccountWithOtpRequestApi + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetOtpForSignUpQuery.Data) {
                    GetOtpForSignUpQuery.Data that = (GetOtpForSignUpQuery.Data)o;
                    // Two Data objects whose members are both null compare equal; otherwise the
                    // comparison falls to CreateNewAccountWithOtpRequestApi.equals.
                    return this.createNewAccountWithOtpRequestApi == null ? that.createNewAccountWithOtpRequestApi == null : this.createNewAccountWithOtpRequestApi.equals(that.createNewAccountWithOtpRequestApi);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiplies by 1000003 and XORs in the member hash; with a null member the result
                // is 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.createNewAccountWithOtpRequestApi == null ? 0 : this.createNewAccountWithOtpRequestApi.hashCode();
                // The hash is stored before the flag is set, so a thread that sees
                // $hashCodeMemoized as true also sees the stored value.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetOtpForSignUpQuery.Data> {
            /**
             * A single nested mapper is created per Data.Mapper and reused on every map call.
             */
            final GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi.Mapper createNewAccountWithOtpRequestApiFieldMapper = new GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi.Mapper();

            public Mapper() {
            }

            public GetOtpForSignUpQuery.Data map(ResponseReader reader) {
                // The ObjectReader runs the nested mapper on the fields of the sub-object that the
                // reader locates with $responseFields[0].
                GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi createNewAccountWithOtpRequestApi = (GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi)reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi>() {
                    public GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi read(ResponseReader reader) {
                        return Mapper.this.createNewAccountWithOtpRequestApiFieldMapper.map(reader);
                    }
                });
                return new GetOtpForSignUpQuery.Data(createNewAccountWithOtpRequestApi);
            }
        }
    }

    public static class CreateNewAccountWithOtpRequestApi {
        /**
         * Index 0 (__typename) is required, while index 1 (result) is optional. The marshaller and
         * the Mapper both rely on this order.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final Boolean result;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CreateNewAccountWithOtpRequestApi(String __typename, Boolean result) {
            // Rejects a missing __typename, so equals and hashCode can call methods on it without
            // checking for null.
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CreateNewAccountWithOtpRequestApi.$responseFields[0], CreateNewAccountWithOtpRequestApi.this.__typename);
                    writer.writeBoolean(CreateNewAccountWithOtpRequestApi.$responseFields[1], CreateNewAccountWithOtpRequestApi.this.result);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CreateNewAccountWithOtpRequestApi{__typename=" + this.__typename + ", " + "result=" + this.result + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi) {
                    GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi that = (GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi)o;
                    // __typename is compared directly because the constructor guarantees it is
                    // non-null; result uses the null-aware form.
                    return this.__typename.equals(that.__typename) && (this.result == null ? that.result == null : this.result.equals(that.result));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Runs one multiply-then-XOR round per field, and int overflow simply wraps. For
                // example, with result TRUE (Boolean hash 1231), h = ((1000003 ^ t) * 1000003) ^
                // 1231, where t is the __typename hash.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.result == null ? 0 : this.result.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi> {
            public Mapper() {
            }

            public GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi map(ResponseReader reader) {
                // Reads the fields in $responseFields order; if the reader returns a null
                // __typename, the constructor below throws.
                String __typename = reader.readString(GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi.$responseFields[0]);
                Boolean result = reader.readBoolean(GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi.$responseFields[1]);
                return new GetOtpForSignUpQuery.CreateNewAccountWithOtpRequestApi(__typename, result);
            }
        }
    }
}

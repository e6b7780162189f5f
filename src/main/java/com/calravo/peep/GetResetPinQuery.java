/*
 * Builds and parses a GraphQL query through the Apollo runtime that sends one string variable,
 * emails, as the phoneOrEmail argument of forgotPasswordPinRequest and reads back a __typename and
 * a nullable Boolean result. The query is built directly or through its Builder; both refuse null
 * and keep the value in a Variables object whose marshaller writes it into the request. Parsing
 * starts at Data.Mapper, which reads the single top-level object and hands its contents to
 * ForgotPasswordPinRequest.Mapper. Each type's static $responseFields array is shared by its
 * mapper and marshaller, which keeps field names and order consistent in both directions.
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
 * The same Data type serves as raw and wrapped result, so wrapData returns its input unchanged.
 */
public final class GetResetPinQuery implements Query<GetResetPinQuery.Data, GetResetPinQuery.Data, GetResetPinQuery.Variables> {
    public static final String OPERATION_ID = "5a794405355ab894c7b96ffcb91fdfb7391ff46c50078365f5ebdf484e21fe58";
    /**
     * The single variable $emails feeds the phoneOrEmail argument, so the key written by Variables
     * has to stay "emails".
     */
    public static final String QUERY_DOCUMENT = "query GetResetPin($emails:String!) {\n  forgotPasswordPinRequest(phoneOrEmail: $emails) {\n    __typename\n    result\n  }\n}";
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetResetPin";
        }
    };
    private final GetResetPinQuery.Variables variables;

    /**
     * The document types $emails as String!, so null is refused before Variables is built.
     */
    public GetResetPinQuery(String emails) {
        Utils.checkNotNull(emails, "emails == null");
        this.variables = new GetResetPinQuery.Variables(emails);
    }

    public GetResetPinQuery.Variables variables() {
        return this.variables;
    }

    public ResponseFieldMapper<GetResetPinQuery.Data> responseFieldMapper() {
        return new GetResetPinQuery.Data.Mapper();
    }

    public static GetResetPinQuery.Builder builder() {
        return new GetResetPinQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a literal equal to OPERATION_ID; the two have to be changed together.
     */
    public String operationId() {
        return "5a794405355ab894c7b96ffcb91fdfb7391ff46c50078365f5ebdf484e21fe58";
    }

    /**
     * Repeats QUERY_DOCUMENT as its own literal, so both copies need identical edits.
     */
    public String queryDocument() {
        return "query GetResetPin($emails:String!) {\n  forgotPasswordPinRequest(phoneOrEmail: $emails) {\n    __typename\n    result\n  }\n}";
    }

    public GetResetPinQuery.Data wrapData(GetResetPinQuery.Data data) {
        return data;
    }

    public static final class Variables extends Operation.Variables {
        private final String emails;
        /**
         * Holds only the emails entry, and it is exposed to callers through a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String emails) {
            this.emails = emails;
            this.valueMap.put("emails", emails);
        }

        public String emails() {
            return this.emails;
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The name written here matches the $emails variable in the document.
                    writer.writeString("emails", Variables.this.emails);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * Stays null until emails() is called, and build() fails if it was never set.
         */
        private String emails;

        Builder() {
        }

        public GetResetPinQuery.Builder emails(String emails) {
            this.emails = emails;
            return this;
        }

        public GetResetPinQuery build() {
            Utils.checkNotNull(this.emails, "emails == null");
            return new GetResetPinQuery(this.emails);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map holds one entry: phoneOrEmail refers to the variable emails. The true
         * flag makes the object optional, so the mapped member may be null.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("forgotPasswordPinRequest", "forgotPasswordPinRequest", (new UnmodifiableMapBuilder(1)).put("phoneOrEmail", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "emails").build()).build(), true, Collections.emptyList())};
        final GetResetPinQuery.ForgotPasswordPinRequest forgotPasswordPinRequest;
        /**
         * Lazily filled caches; the underlying field is final, so a concurrent recomputation gives
         * the same result.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(GetResetPinQuery.ForgotPasswordPinRequest forgotPasswordPinRequest) {
            this.forgotPasswordPinRequest = forgotPasswordPinRequest;
        }

        public GetResetPinQuery.ForgotPasswordPinRequest forgotPasswordPinRequest() {
            return this.forgotPasswordPinRequest;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When the member is null, null is passed in place of a nested marshaller.
                    writer.writeObject(Data.$responseFields[0], Data.this.forgotPasswordPinRequest != null ? Data.this.forgotPasswordPinRequest.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{forgotPasswordPinRequest=" + this.forgotPasswordPinRequest + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetResetPinQuery.Data) {
                    GetResetPinQuery.Data that = (GetResetPinQuery.Data)o;
                    // Null members on both sides count as equal; otherwise
                    // ForgotPasswordPinRequest.equals decides.
                    return this.forgotPasswordPinRequest == null ? that.forgotPasswordPinRequest == null : this.forgotPasswordPinRequest.equals(that.forgotPasswordPinRequest);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // One multiply-then-XOR round; a null member gives 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.forgotPasswordPinRequest == null ? 0 : this.forgotPasswordPinRequest.hashCode();
                // The value is written before the flag, so any thread that reads the flag as true
                // also reads a complete hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetResetPinQuery.Data> {
            /**
             * The nested mapper is built once and reused across responses.
             */
            final GetResetPinQuery.ForgotPasswordPinRequest.Mapper forgotPasswordPinRequestFieldMapper = new GetResetPinQuery.ForgotPasswordPinRequest.Mapper();

            public Mapper() {
            }

            public GetResetPinQuery.Data map(ResponseReader reader) {
                // readObject finds the field by $responseFields[0] and gives the nested reader to
                // ForgotPasswordPinRequest.Mapper.
                GetResetPinQuery.ForgotPasswordPinRequest forgotPasswordPinRequest = (GetResetPinQuery.ForgotPasswordPinRequest)reader.readObject(GetResetPinQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetResetPinQuery.ForgotPasswordPinRequest>() {
                    public GetResetPinQuery.ForgotPasswordPinRequest read(ResponseReader reader) {
                        return Mapper.this.forgotPasswordPinRequestFieldMapper.map(reader);
                    }
                });
                return new GetResetPinQuery.Data(forgotPasswordPinRequest);
            }
        }
    }

    public static class ForgotPasswordPinRequest {
        /**
         * __typename at index 0 is required and result at index 1 is optional; the marshaller and
         * Mapper use these indexes.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forBoolean("result", "result", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final Boolean result;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ForgotPasswordPinRequest(String __typename, Boolean result) {
            // A null __typename throws here, which lets equals and hashCode dereference it
            // directly.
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
                    // Writes the fields in $responseFields order; a null result is passed through
                    // as the boxed Boolean.
                    writer.writeString(ForgotPasswordPinRequest.$responseFields[0], ForgotPasswordPinRequest.this.__typename);
                    writer.writeBoolean(ForgotPasswordPinRequest.$responseFields[1], ForgotPasswordPinRequest.this.result);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ForgotPasswordPinRequest{__typename=" + this.__typename + ", " + "result=" + this.result + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetResetPinQuery.ForgotPasswordPinRequest) {
                    GetResetPinQuery.ForgotPasswordPinRequest that = (GetResetPinQuery.ForgotPasswordPinRequest)o;
                    // __typename cannot be null, so only result needs the null-aware comparison.
                    return this.__typename.equals(that.__typename) && (this.result == null ? that.result == null : this.result.equals(that.result));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two rounds, one per field, and overflow wraps. For result FALSE (Boolean hash
                // 1237), h = ((1000003 ^ t) * 1000003) ^ 1237, where t is the __typename hash.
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

        public static final class Mapper implements ResponseFieldMapper<GetResetPinQuery.ForgotPasswordPinRequest> {
            public Mapper() {
            }

            public GetResetPinQuery.ForgotPasswordPinRequest map(ResponseReader reader) {
                // A missing __typename in the response makes the constructor call below throw,
                // while a missing result stays null.
                String __typename = reader.readString(GetResetPinQuery.ForgotPasswordPinRequest.$responseFields[0]);
                Boolean result = reader.readBoolean(GetResetPinQuery.ForgotPasswordPinRequest.$responseFields[1]);
                return new GetResetPinQuery.ForgotPasswordPinRequest(__typename, result);
            }
        }
    }
}

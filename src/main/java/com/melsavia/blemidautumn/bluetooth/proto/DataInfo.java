/*
 * Defines four protocol buffer message types, each with a mutable Builder and a read-only view
 * interface: a request carrying one optional 32-bit integer, a response that nests two optional
 * sub-messages, and two sub-messages made of optional boolean fields, some of which isInitialized
 * treats as required. Bytes enter through each type's PARSER, whose stream constructor reads tag
 * by tag into an immutable message and keeps any unrecognised fields. Messages leave through
 * writeTo, which must agree with getSerializedSize. Field presence is tracked in a per-object bit
 * mask, not by the values themselves. The static state on the outer class holds the message
 * descriptors and reflection tables that every type reads; it must be filled in by the static
 * initializer before any descriptor-based call is made.
 */
package com.melsavia.blemidautumn.bluetooth.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the shared static descriptor state and the four nested message types. It is never
 * instantiated, and all of its state is static.
 */
public final class DataInfo {
   /**
    * Written once in the static initializer and only read afterwards. Every getDescriptor and
    * internalGetFieldAccessorTable method of the nested types reads these fields, so the nested
    * types depend on this class having finished static initialization.
    */
   private static final Descriptor internal_static_DataInfoRequest_descriptor;
   private static final FieldAccessorTable internal_static_DataInfoRequest_fieldAccessorTable;
   private static final Descriptor internal_static_DataInfoResponse_descriptor;
   private static final FieldAccessorTable internal_static_DataInfoResponse_fieldAccessorTable;
   private static final Descriptor internal_static_HisDataInfo_descriptor;
   private static final FieldAccessorTable internal_static_HisDataInfo_fieldAccessorTable;
   private static final Descriptor internal_static_RtDataInfo_descriptor;
   private static final FieldAccessorTable internal_static_RtDataInfo_fieldAccessorTable;
   private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

   // Builds the file descriptor, then the message descriptors and their field accessor tables.
   static {
      String[] descriptorData = new String[]{"", ""};
      // The library calls this callback with the built root descriptor, and storing it here is how
      // getDescriptor gets its value. Returning null tells the library that there is no extension
      // registry to fill in.
      com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            DataInfo.descriptor = root;
            return null;
         }
      };
      // Builds the root descriptor with no dependency files and triggers the callback above. This
      // call must come before the getMessageTypes lookups below, because those read the field that
      // the callback sets.
      com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[0], assigner);
      // Message types are looked up by their position in the file descriptor, so index 0 must stay
      // RtDataInfo, 1 HisDataInfo, 2 DataInfoResponse and 3 DataInfoRequest. Each names array
      // lists the camel-case field names in field-number order. FieldAccessorTable uses those
      // names to find the matching getX, setX and hasX methods reflectively, so renaming an
      // accessor or reordering a list breaks reflection-based access such as setField and
      // clearField.
      internal_static_RtDataInfo_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_RtDataInfo_fieldAccessorTable = new FieldAccessorTable(internal_static_RtDataInfo_descriptor, new String[]{"SupportTime", "SupportBattery", "SupportHealth"});
      internal_static_HisDataInfo_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_HisDataInfo_fieldAccessorTable = new FieldAccessorTable(internal_static_HisDataInfo_descriptor, new String[]{"SupportHealth", "SupportGnss", "SupportEcg", "SupportPpg", "SupportRri", "SupportMedic", "SupportSpo2", "SupportSwim"});
      internal_static_DataInfoResponse_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(2);
      internal_static_DataInfoResponse_fieldAccessorTable = new FieldAccessorTable(internal_static_DataInfoResponse_descriptor, new String[]{"RtDataInfo", "HisDataInfo"});
      internal_static_DataInfoRequest_descriptor = (Descriptor)getDescriptor().getMessageTypes().get(3);
      internal_static_DataInfoRequest_fieldAccessorTable = new FieldAccessorTable(internal_static_DataInfoRequest_descriptor, new String[]{"Reserved"});
   }

   /**
    * The private constructor leaves no way to create an instance, so the class acts only as a
    * static container.
    */
   private DataInfo() {
   }

   public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Left empty because no extensions are declared here. Callers can still call it without effect.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Forwards to the lite overload. The cast picks that overload, so this method does not call
    * itself.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   /**
    * Immutable message with a single optional integer, field number 1, encoded as fixed32, which
    * always takes four bytes on the wire whatever its value.
    */
   public static final class DataInfoRequest extends GeneratedMessageV3 implements DataInfo.DataInfoRequestOrBuilder {
      public static final int RESERVED_FIELD_NUMBER = 1;
      private static final long serialVersionUID = 0L;
      /**
       * The message with every field unset. newBuilder starts from it, and toBuilder and
       * Builder.mergeFrom compare against it by identity, so this exact object must be used rather
       * than an equal copy.
       */
      private static final DataInfo.DataInfoRequest DEFAULT_INSTANCE = new DataInfo.DataInfoRequest();
      @Deprecated
      public static final Parser<DataInfo.DataInfoRequest> PARSER = new AbstractParser<DataInfo.DataInfoRequest>() {
         public DataInfo.DataInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DataInfo.DataInfoRequest(input, extensionRegistry);
         }
      };
      /**
       * Bit 0 (value 1) records whether reserved was present on the wire or set by a builder.
       * Without it an explicit 0 could not be told apart from an unset field.
       */
      private int bitField0_;
      private int reserved_;
      /**
       * Cached result of isInitialized: -1 means not yet computed, 0 false and 1 true. The cache
       * is valid because the message cannot change after it is built.
       */
      private byte memoizedIsInitialized;

      /**
       * The builder passes itself up so the superclass can take over its unknown fields.
       * Builder.buildPartial copies the field values and presence bits after this constructor
       * returns.
       */
      private DataInfoRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so a parse
       * starts from all fields unset and zero.
       */
      private DataInfoRequest() {
         this.memoizedIsInitialized = -1;
         this.reserved_ = 0;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads tags until readTag returns 0, which marks the end of the input. Any tag not handled
       * here goes to parseUnknownField, which keeps it in unknownFields so that writing the
       * message back out preserves it; a false return from that call also ends the loop.
       */
      private DataInfoRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               // A tag of 0 cannot belong to a real field (field numbers start at 1), so the
               // stream returns it to signal that no bytes remain.
               if (tag == 0) {
                  done = true;
               } else if (tag == 13) {
                  // field 1, fixed32 wire type
                  this.bitField0_ |= 1;
                  this.reserved_ = input.readFixed32();
               } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom recover the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers only have to handle the protocol
            // buffer exception type, and it still carries the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so a partial message handed to a caller always
            // has a non-null, built unknown field set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptor getDescriptor() {
         return DataInfo.internal_static_DataInfoRequest_descriptor;
      }

      /**
       * ensureFieldAccessorsInitialized binds the reflective accessors on the first call and does
       * nothing on later calls, so the table is safe to return on every call.
       */
      public FieldAccessorTable internalGetFieldAccessorTable() {
         FieldAccessorTable table = DataInfo.internal_static_DataInfoRequest_fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(DataInfo.DataInfoRequest.class, DataInfo.DataInfoRequest.Builder.class);
         return table;
      }

      /**
       * True only if bit 0 is set. Check this before trusting getReserved, which returns 0 both
       * when the field is unset and when it was explicitly set to 0.
       */
      public boolean hasReserved() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getReserved() {
         return this.reserved_;
      }

      /**
       * The type has no required fields, so the first call stores 1 and returns true, and later
       * calls return the cached 1.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes the field only when its presence bit is set, then appends the unknown fields kept
       * from parsing. If a field is added here, the same field must be added to getSerializedSize,
       * because the two must agree byte for byte.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            output.writeFixed32(1, this.reserved_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * memoizedSize is -1 until the first call computes it. With reserved set,
       * computeFixed32Size(1, v) is one tag byte plus four value bytes, so 5 bytes, plus the
       * unknown fields' size; an empty message gives 0.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeFixed32Size(1, this.reserved_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Presence is compared before value, so a message with reserved unset is not equal to one
       * with reserved explicitly set to 0. Objects of other types are passed to the superclass
       * comparison.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DataInfo.DataInfoRequest)) {
            return super.equals(obj);
         } else {
            boolean result = true;
            DataInfo.DataInfoRequest other = (DataInfo.DataInfoRequest)obj;
            result = result && this.hasReserved() == other.hasReserved();
            if (this.hasReserved()) {
               result = result && this.getReserved() == other.getReserved();
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      /**
       * A stored 0 means the hash has not been computed, so a hash that happens to work out to 0
       * is recomputed on each call. The field number (1) is mixed in with multiplier 37 and the
       * value with 53. With reserved = 7 the running hash becomes 53 * (37 * h + 1) + 7, where h
       * is 779 plus the descriptor's hash.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + this.getDescriptorForType().hashCode();
            if (this.hasReserved()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getReserved();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * The byte-based parseFrom overloads go through AbstractParser, which parses and then checks
       * isInitialized. For this type that check always passes, so only malformed bytes cause a
       * failure.
       */
      public static DataInfo.DataInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.DataInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.DataInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.DataInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * The stream overloads use parseWithIOException, which rethrows an underlying I/O error as a
       * plain IOException instead of leaving it wrapped in InvalidProtocolBufferException.
       */
      public static DataInfo.DataInfoRequest parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix first and then parses exactly that many bytes, so several
       * messages can be read one after another from the same stream.
       */
      public static DataInfo.DataInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.DataInfoRequest parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public DataInfo.DataInfoRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * toBuilder on the default instance skips the merge, so this returns a fresh builder with
       * every field unset.
       */
      public static DataInfo.DataInfoRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Copies only the fields set in the prototype, because Builder.mergeFrom skips fields whose
       * presence bit is clear.
       */
      public static DataInfo.DataInfoRequest.Builder newBuilder(DataInfo.DataInfoRequest prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The identity check skips a pointless merge when there is nothing to copy. Any other
       * message is copied field by field into a new builder.
       */
      public DataInfo.DataInfoRequest.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new DataInfo.DataInfoRequest.Builder() : (new DataInfo.DataInfoRequest.Builder()).mergeFrom(this);
      }

      /**
       * Used when this message is nested inside another builder. The parent is told about changes
       * through onChanged so that it can invalidate its own state.
       */
      public DataInfo.DataInfoRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         DataInfo.DataInfoRequest.Builder builder = new DataInfo.DataInfoRequest.Builder(parent);
         return builder;
      }

      public static DataInfo.DataInfoRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DataInfo.DataInfoRequest> parser() {
         return PARSER;
      }

      public Parser<DataInfo.DataInfoRequest> getParserForType() {
         return PARSER;
      }

      public DataInfo.DataInfoRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable mirror of the message with its own presence bits. buildPartial snapshots it into a
       * new immutable message, and the builder stays usable afterwards.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<DataInfo.DataInfoRequest.Builder> implements DataInfo.DataInfoRequestOrBuilder {
         private int bitField0_;
         private int reserved_;

         public static final Descriptor getDescriptor() {
            return DataInfo.internal_static_DataInfoRequest_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = DataInfo.internal_static_DataInfoRequest_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(DataInfo.DataInfoRequest.class, DataInfo.DataInfoRequest.Builder.class);
            return table;
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            // No message fields, so there are no field builders to create.
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
         }

         /**
          * -2 is ~1 in two's complement, so the AND clears only bit 0 and marks reserved as unset.
          */
         public DataInfo.DataInfoRequest.Builder clear() {
            super.clear();
            this.reserved_ = 0;
            this.bitField0_ &= -2;
            return this;
         }

         public Descriptor getDescriptorForType() {
            return DataInfo.internal_static_DataInfoRequest_descriptor;
         }

         public DataInfo.DataInfoRequest getDefaultInstanceForType() {
            return DataInfo.DataInfoRequest.getDefaultInstance();
         }

         /**
          * Unlike buildPartial, build throws if isInitialized fails, which cannot happen for this
          * type.
          */
         public DataInfo.DataInfoRequest build() {
            DataInfo.DataInfoRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies the presence bit by bit and the value unconditionally; an unset field simply
          * carries 0. onBuilt marks the builder clean so that the next change notifies a parent
          * again.
          */
         public DataInfo.DataInfoRequest buildPartial() {
            DataInfo.DataInfoRequest result = new DataInfo.DataInfoRequest(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.reserved_ = this.reserved_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public DataInfo.DataInfoRequest.Builder clone() {
            return super.clone();
         }

         /**
          * These overrides only narrow the return type to this Builder so that chained calls keep
          * the concrete type; the behaviour is the superclass's reflective implementation.
          */
         public DataInfo.DataInfoRequest.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public DataInfo.DataInfoRequest.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public DataInfo.DataInfoRequest.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public DataInfo.DataInfoRequest.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public DataInfo.DataInfoRequest.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public final DataInfo.DataInfoRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final DataInfo.DataInfoRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         /**
          * Messages of this exact type take the typed path below. Any other message is merged
          * reflectively by the superclass through descriptors.
          */
         public DataInfo.DataInfoRequest.Builder mergeFrom(Message other) {
            if (other instanceof DataInfo.DataInfoRequest) {
               return this.mergeFrom((DataInfo.DataInfoRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Returns at once for the default instance, which has nothing set. Otherwise a field that
          * is set in other overwrites this builder's value, a field unset in other leaves it
          * alone, and unknown fields are appended.
          */
         public DataInfo.DataInfoRequest.Builder mergeFrom(DataInfo.DataInfoRequest other) {
            if (other == DataInfo.DataInfoRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasReserved()) {
                  this.setReserved(other.getReserved());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * No required fields, so a builder in any state can be built.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * If parsing fails, the partly parsed message taken from the exception is still merged in
          * the finally block before the error propagates, so fields read before the failure are
          * kept. unwrapIOException rethrows the original IOException when the parse error wrapped
          * one.
          */
         public DataInfo.DataInfoRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DataInfo.DataInfoRequest parsedMessage = null;

            try {
               parsedMessage = DataInfo.DataInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DataInfo.DataInfoRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasReserved() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getReserved() {
            return this.reserved_;
         }

         /**
          * Sets the presence bit along with the value, so setting 0 still makes hasReserved true
          * and writeTo emits the field. onChanged notifies any parent builder.
          */
         public DataInfo.DataInfoRequest.Builder setReserved(int value) {
            this.bitField0_ |= 1;
            this.reserved_ = value;
            this.onChanged();
            return this;
         }

         /**
          * Clears the bit and restores the zero value, so the builder matches one that never had
          * the field set.
          */
         public DataInfo.DataInfoRequest.Builder clearReserved() {
            this.bitField0_ &= -2;
            this.reserved_ = 0;
            this.onChanged();
            return this;
         }
      }
   }

   /**
    * Read-only view shared by the message and its builder, so code that only reads can accept
    * either one.
    */
   public interface DataInfoRequestOrBuilder extends MessageOrBuilder {
      boolean hasReserved();

      int getReserved();
   }

   /**
    * Immutable message with two optional nested messages, field 1 of type RtDataInfo and field 2
    * of type HisDataInfo, each written as a length-delimited sub-message.
    */
   public static final class DataInfoResponse extends GeneratedMessageV3 implements DataInfo.DataInfoResponseOrBuilder {
      public static final int RT_DATA_INFO_FIELD_NUMBER = 1;
      public static final int HIS_DATA_INFO_FIELD_NUMBER = 2;
      private static final long serialVersionUID = 0L;
      private static final DataInfo.DataInfoResponse DEFAULT_INSTANCE = new DataInfo.DataInfoResponse();
      @Deprecated
      public static final Parser<DataInfo.DataInfoResponse> PARSER = new AbstractParser<DataInfo.DataInfoResponse>() {
         public DataInfo.DataInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DataInfo.DataInfoResponse(input, extensionRegistry);
         }
      };
      private int bitField0_;
      /**
       * Holds null when the field never appeared. The public getters replace null with the nested
       * type's default instance, so callers never see null.
       */
      private DataInfo.RtDataInfo rtDataInfo_;
      private DataInfo.HisDataInfo hisDataInfo_;
      private byte memoizedIsInitialized;

      private DataInfoResponse(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private DataInfoResponse() {
         this.memoizedIsInitialized = -1;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Tag 10 is field 1 shifted left by three with wire type 2 (length-delimited); tag 18 is
       * field 2 with the same wire type. readMessage parses the nested bytes with the nested
       * type's parsePartialFrom, so a nested message missing required fields is accepted here and
       * is caught only by an initialization check later.
       */
      private DataInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  // a repeated occurrence is merged into the value read before
                  DataInfo.RtDataInfo.Builder rtSubBuilder = null;
                  // The presence bit, not a null check, decides whether there is an earlier value
                  // to merge with.
                  if ((this.bitField0_ & 1) == 1) {
                     rtSubBuilder = this.rtDataInfo_.toBuilder();
                  }

                  // When there was an earlier occurrence, the newly read message is merged into
                  // the builder made from the old one. Fields set in the new one win and fields it
                  // lacks keep their old values. For example, an old value with supportTime true
                  // followed by a new one with only supportBattery set ends up with both fields
                  // set.
                  this.rtDataInfo_ = input.readMessage(DataInfo.RtDataInfo.PARSER, extensionRegistry);
                  if (rtSubBuilder != null) {
                     rtSubBuilder.mergeFrom(this.rtDataInfo_);
                     this.rtDataInfo_ = rtSubBuilder.buildPartial();
                  }

                  // The bit is set only after a successful read, so an exception inside the nested
                  // message leaves the presence bit unchanged.
                  this.bitField0_ |= 1;
               } else if (tag == 18) {
                  DataInfo.HisDataInfo.Builder hisSubBuilder = null;
                  // Bit 1 (value 2) tracks the second nested field, with the same merge-on-repeat
                  // handling as field 1 above.
                  if ((this.bitField0_ & 2) == 2) {
                     hisSubBuilder = this.hisDataInfo_.toBuilder();
                  }

                  this.hisDataInfo_ = input.readMessage(DataInfo.HisDataInfo.PARSER, extensionRegistry);
                  if (hisSubBuilder != null) {
                     hisSubBuilder.mergeFrom(this.hisDataInfo_);
                     this.hisDataInfo_ = hisSubBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
               } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptor getDescriptor() {
         return DataInfo.internal_static_DataInfoResponse_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         FieldAccessorTable table = DataInfo.internal_static_DataInfoResponse_fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(DataInfo.DataInfoResponse.class, DataInfo.DataInfoResponse.Builder.class);
         return table;
      }

      /**
       * Reports presence from the bit mask. getRtDataInfo alone cannot show absence, because it
       * returns the default instance when the field is unset.
       */
      public boolean hasRtDataInfo() {
         return (this.bitField0_ & 1) == 1;
      }

      public DataInfo.RtDataInfo getRtDataInfo() {
         return this.rtDataInfo_ == null ? DataInfo.RtDataInfo.getDefaultInstance() : this.rtDataInfo_;
      }

      public DataInfo.RtDataInfoOrBuilder getRtDataInfoOrBuilder() {
         return this.rtDataInfo_ == null ? DataInfo.RtDataInfo.getDefaultInstance() : this.rtDataInfo_;
      }

      /**
       * Same pattern as field 1, using bit value 2.
       */
      public boolean hasHisDataInfo() {
         return (this.bitField0_ & 2) == 2;
      }

      public DataInfo.HisDataInfo getHisDataInfo() {
         return this.hisDataInfo_ == null ? DataInfo.HisDataInfo.getDefaultInstance() : this.hisDataInfo_;
      }

      public DataInfo.HisDataInfoOrBuilder getHisDataInfoOrBuilder() {
         return this.hisDataInfo_ == null ? DataInfo.HisDataInfo.getDefaultInstance() : this.hisDataInfo_;
      }

      /**
       * This type has no required fields of its own, but a present nested message must be
       * initialized itself. Absent nested messages are not checked. For example, a present
       * RtDataInfo lacking supportBattery makes this return false and caches 0.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            if (this.hasRtDataInfo() && !this.getRtDataInfo().isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else if (this.hasHisDataInfo() && !this.getHisDataInfo().isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            } else {
               this.memoizedIsInitialized = 1;
               return true;
            }
         }
      }

      /**
       * writeMessage writes the tag, then a varint length taken from the nested message's
       * getSerializedSize, then the nested bytes, so nested sizes must be correct before this is
       * called.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.getRtDataInfo());
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.getHisDataInfo());
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * For example, an RtDataInfo with all three flags set has a 6-byte payload, so
       * computeMessageSize gives 1 tag byte, 1 length byte and 6 bytes, 8 in total. A HisDataInfo
       * with all eight flags set gives 1 + 1 + 16 = 18, so a response with both is 26 bytes before
       * unknown fields.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeMessageSize(1, this.getRtDataInfo());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(2, this.getHisDataInfo());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Presence must match, and present nested messages are compared with their own equals, so
       * two responses are equal only if their nested contents are equal field by field.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DataInfo.DataInfoResponse)) {
            return super.equals(obj);
         } else {
            boolean result = true;
            DataInfo.DataInfoResponse other = (DataInfo.DataInfoResponse)obj;
            result = result && this.hasRtDataInfo() == other.hasRtDataInfo();
            if (this.hasRtDataInfo()) {
               result = result && this.getRtDataInfo().equals(other.getRtDataInfo());
            }

            result = result && this.hasHisDataInfo() == other.hasHisDataInfo();
            if (this.hasHisDataInfo()) {
               result = result && this.getHisDataInfo().equals(other.getHisDataInfo());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      /**
       * Same scheme as the other types, using field numbers 1 and 2 and the nested messages' own
       * hash codes.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + this.getDescriptorForType().hashCode();
            if (this.hasRtDataInfo()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getRtDataInfo().hashCode();
            }

            if (this.hasHisDataInfo()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getHisDataInfo().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Because AbstractParser checks isInitialized, these throw InvalidProtocolBufferException
       * when a present nested message lacks a required field, even though the bytes themselves are
       * well formed.
       */
      public static DataInfo.DataInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.DataInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.DataInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.DataInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.DataInfoResponse parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.DataInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.DataInfoResponse parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.DataInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public DataInfo.DataInfoResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      public static DataInfo.DataInfoResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static DataInfo.DataInfoResponse.Builder newBuilder(DataInfo.DataInfoResponse prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Copies the present nested messages into a fresh builder, which merges them rather than
       * sharing a builder with this message.
       */
      public DataInfo.DataInfoResponse.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new DataInfo.DataInfoResponse.Builder() : (new DataInfo.DataInfoResponse.Builder()).mergeFrom(this);
      }

      public DataInfo.DataInfoResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         DataInfo.DataInfoResponse.Builder builder = new DataInfo.DataInfoResponse.Builder(parent);
         return builder;
      }

      public static DataInfo.DataInfoResponse getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DataInfo.DataInfoResponse> parser() {
         return PARSER;
      }

      public Parser<DataInfo.DataInfoResponse> getParserForType() {
         return PARSER;
      }

      public DataInfo.DataInfoResponse getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Each nested field lives in exactly one of two places: the plain message field, or, once a
       * field builder has been requested, the SingleFieldBuilderV3. The field builder getters null
       * out the plain field when they take over, and every read checks the field builder first, so
       * the two never disagree.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<DataInfo.DataInfoResponse.Builder> implements DataInfo.DataInfoResponseOrBuilder {
         private int bitField0_;
         private DataInfo.RtDataInfo rtDataInfo_;
         private SingleFieldBuilderV3<DataInfo.RtDataInfo, DataInfo.RtDataInfo.Builder, DataInfo.RtDataInfoOrBuilder> rtDataInfoBuilder_;
         private DataInfo.HisDataInfo hisDataInfo_;
         private SingleFieldBuilderV3<DataInfo.HisDataInfo, DataInfo.HisDataInfo.Builder, DataInfo.HisDataInfoOrBuilder> hisDataInfoBuilder_;

         public static final Descriptor getDescriptor() {
            return DataInfo.internal_static_DataInfoResponse_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = DataInfo.internal_static_DataInfoResponse_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(DataInfo.DataInfoResponse.class, DataInfo.DataInfoResponse.Builder.class);
            return table;
         }

         /**
          * Starts with both nested fields null and unset. They read as the default instances until
          * something is set.
          */
         private Builder() {
            this.rtDataInfo_ = null;
            this.hisDataInfo_ = null;
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.rtDataInfo_ = null;
            this.hisDataInfo_ = null;
            this.maybeForceBuilderInitialization();
         }

         /**
          * alwaysUseFieldBuilders is a library flag; when it is on, both field builders are
          * created eagerly, which moves the builder into field-builder mode for both fields from
          * the start.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.getRtDataInfoFieldBuilder();
               this.getHisDataInfoFieldBuilder();
            }

         }

         /**
          * Clears whichever holder is active for each field. -2 and -3 are ~1 and ~2, so each AND
          * clears only that field's presence bit.
          */
         public DataInfo.DataInfoResponse.Builder clear() {
            super.clear();
            if (this.rtDataInfoBuilder_ == null) {
               this.rtDataInfo_ = null;
            } else {
               this.rtDataInfoBuilder_.clear();
            }

            this.bitField0_ &= -2;
            if (this.hisDataInfoBuilder_ == null) {
               this.hisDataInfo_ = null;
            } else {
               this.hisDataInfoBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         public Descriptor getDescriptorForType() {
            return DataInfo.internal_static_DataInfoResponse_descriptor;
         }

         public DataInfo.DataInfoResponse getDefaultInstanceForType() {
            return DataInfo.DataInfoResponse.getDefaultInstance();
         }

         public DataInfo.DataInfoResponse build() {
            DataInfo.DataInfoResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * A field builder, if one exists, is turned into a message with its build() call;
          * otherwise the plain reference is copied, and it may be null, which the message getters
          * treat as the default instance. Presence bits are copied separately from the values.
          */
         public DataInfo.DataInfoResponse buildPartial() {
            DataInfo.DataInfoResponse result = new DataInfo.DataInfoResponse(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            if (this.rtDataInfoBuilder_ == null) {
               result.rtDataInfo_ = this.rtDataInfo_;
            } else {
               result.rtDataInfo_ = this.rtDataInfoBuilder_.build();
            }

            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            if (this.hisDataInfoBuilder_ == null) {
               result.hisDataInfo_ = this.hisDataInfo_;
            } else {
               result.hisDataInfo_ = this.hisDataInfoBuilder_.build();
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public DataInfo.DataInfoResponse.Builder clone() {
            return super.clone();
         }

         public DataInfo.DataInfoResponse.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public DataInfo.DataInfoResponse.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public DataInfo.DataInfoResponse.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public DataInfo.DataInfoResponse.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public DataInfo.DataInfoResponse.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public final DataInfo.DataInfoResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final DataInfo.DataInfoResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public DataInfo.DataInfoResponse.Builder mergeFrom(Message other) {
            if (other instanceof DataInfo.DataInfoResponse) {
               return this.mergeFrom((DataInfo.DataInfoResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Nested messages are merged field by field through mergeRtDataInfo and mergeHisDataInfo
          * rather than replaced, so fields already set here and absent in other survive.
          */
         public DataInfo.DataInfoResponse.Builder mergeFrom(DataInfo.DataInfoResponse other) {
            if (other == DataInfo.DataInfoResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasRtDataInfo()) {
                  this.mergeRtDataInfo(other.getRtDataInfo());
               }

               if (other.hasHisDataInfo()) {
                  this.mergeHisDataInfo(other.getHisDataInfo());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Mirrors the message's check without caching, since a builder can change between calls.
          * Absent nested fields are not checked.
          */
         public final boolean isInitialized() {
            if (this.hasRtDataInfo() && !this.getRtDataInfo().isInitialized()) {
               return false;
            } else {
               return !this.hasHisDataInfo() || this.getHisDataInfo().isInitialized();
            }
         }

         /**
          * Same recovery scheme as the request builder: fields parsed before a failure are merged
          * in before the exception leaves the method.
          */
         public DataInfo.DataInfoResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DataInfo.DataInfoResponse parsedMessage = null;

            try {
               parsedMessage = DataInfo.DataInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DataInfo.DataInfoResponse)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasRtDataInfo() {
            return (this.bitField0_ & 1) == 1;
         }

         /**
          * Reads from the field builder when one exists and from the plain field otherwise,
          * returning the default instance when neither holds a value.
          */
         public DataInfo.RtDataInfo getRtDataInfo() {
            if (this.rtDataInfoBuilder_ == null) {
               return this.rtDataInfo_ == null ? DataInfo.RtDataInfo.getDefaultInstance() : this.rtDataInfo_;
            } else {
               return this.rtDataInfoBuilder_.getMessage();
            }
         }

         /**
          * In plain mode a null value throws at once. In field-builder mode the value is handed to
          * setMessage. Either way the presence bit is set.
          */
         public DataInfo.DataInfoResponse.Builder setRtDataInfo(DataInfo.RtDataInfo value) {
            if (this.rtDataInfoBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.rtDataInfo_ = value;
               this.onChanged();
            } else {
               this.rtDataInfoBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Calls build() on the given builder, so it throws if that builder lacks any of
          * RtDataInfo's required fields; use buildPartial on it first to store an incomplete
          * value.
          */
         public DataInfo.DataInfoResponse.Builder setRtDataInfo(DataInfo.RtDataInfo.Builder builderForValue) {
            if (this.rtDataInfoBuilder_ == null) {
               this.rtDataInfo_ = builderForValue.build();
               this.onChanged();
            } else {
               this.rtDataInfoBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Merges into the existing value only when it is present, non-null and not the shared
          * default instance; otherwise the incoming value simply replaces it. For example,
          * existing supportTime true merged with an incoming value that only has supportHealth
          * false gives a message with both set.
          */
         public DataInfo.DataInfoResponse.Builder mergeRtDataInfo(DataInfo.RtDataInfo value) {
            if (this.rtDataInfoBuilder_ == null) {
               if ((this.bitField0_ & 1) == 1 && this.rtDataInfo_ != null && this.rtDataInfo_ != DataInfo.RtDataInfo.getDefaultInstance()) {
                  this.rtDataInfo_ = DataInfo.RtDataInfo.newBuilder(this.rtDataInfo_).mergeFrom(value).buildPartial();
               } else {
                  this.rtDataInfo_ = value;
               }

               this.onChanged();
            } else {
               this.rtDataInfoBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * In plain mode the reference is dropped. In field-builder mode the builder is cleared
          * but kept, so the field stays in field-builder mode.
          */
         public DataInfo.DataInfoResponse.Builder clearRtDataInfo() {
            if (this.rtDataInfoBuilder_ == null) {
               this.rtDataInfo_ = null;
               this.onChanged();
            } else {
               this.rtDataInfoBuilder_.clear();
            }

            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Marks the field present immediately, even if the caller never changes the returned
          * builder. It also switches the field permanently into field-builder mode, and edits made
          * through the returned builder show up in this response builder.
          */
         public DataInfo.RtDataInfo.Builder getRtDataInfoBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (DataInfo.RtDataInfo.Builder)this.getRtDataInfoFieldBuilder().getBuilder();
         }

         /**
          * Returns the live nested builder as a read-only view when one exists, so a caller can
          * read values that are still being edited without building a message.
          */
         public DataInfo.RtDataInfoOrBuilder getRtDataInfoOrBuilder() {
            if (this.rtDataInfoBuilder_ != null) {
               return this.rtDataInfoBuilder_.getMessageOrBuilder();
            } else {
               return this.rtDataInfo_ == null ? DataInfo.RtDataInfo.getDefaultInstance() : this.rtDataInfo_;
            }
         }

         /**
          * Created lazily with the current value, this builder as parent, and the current clean
          * state. Nulling the plain field afterwards keeps a single source of truth for later
          * reads.
          */
         private SingleFieldBuilderV3<DataInfo.RtDataInfo, DataInfo.RtDataInfo.Builder, DataInfo.RtDataInfoOrBuilder> getRtDataInfoFieldBuilder() {
            if (this.rtDataInfoBuilder_ == null) {
               this.rtDataInfoBuilder_ = new SingleFieldBuilderV3<>(this.getRtDataInfo(), this.getParentForChildren(), this.isClean());
               this.rtDataInfo_ = null;
            }

            return this.rtDataInfoBuilder_;
         }

         public boolean hasHisDataInfo() {
            return (this.bitField0_ & 2) == 2;
         }

         /**
          * Same read order as getRtDataInfo: field builder first, then the plain field, then the
          * default instance.
          */
         public DataInfo.HisDataInfo getHisDataInfo() {
            if (this.hisDataInfoBuilder_ == null) {
               return this.hisDataInfo_ == null ? DataInfo.HisDataInfo.getDefaultInstance() : this.hisDataInfo_;
            } else {
               return this.hisDataInfoBuilder_.getMessage();
            }
         }

         /**
          * Same rules as setRtDataInfo, using presence bit value 2.
          */
         public DataInfo.DataInfoResponse.Builder setHisDataInfo(DataInfo.HisDataInfo value) {
            if (this.hisDataInfoBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.hisDataInfo_ = value;
               this.onChanged();
            } else {
               this.hisDataInfoBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * build() on the given builder throws unless supportHealth, supportGnss and supportEcg
          * are all set on it.
          */
         public DataInfo.DataInfoResponse.Builder setHisDataInfo(DataInfo.HisDataInfo.Builder builderForValue) {
            if (this.hisDataInfoBuilder_ == null) {
               this.hisDataInfo_ = builderForValue.build();
               this.onChanged();
            } else {
               this.hisDataInfoBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Same merge-or-replace rule as mergeRtDataInfo, checked against bit value 2 and
          * HisDataInfo's default instance.
          */
         public DataInfo.DataInfoResponse.Builder mergeHisDataInfo(DataInfo.HisDataInfo value) {
            if (this.hisDataInfoBuilder_ == null) {
               if ((this.bitField0_ & 2) == 2 && this.hisDataInfo_ != null && this.hisDataInfo_ != DataInfo.HisDataInfo.getDefaultInstance()) {
                  this.hisDataInfo_ = DataInfo.HisDataInfo.newBuilder(this.hisDataInfo_).mergeFrom(value).buildPartial();
               } else {
                  this.hisDataInfo_ = value;
               }

               this.onChanged();
            } else {
               this.hisDataInfoBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * -3 is ~2, so only this field's bit is cleared and the RtDataInfo bit is untouched.
          */
         public DataInfo.DataInfoResponse.Builder clearHisDataInfo() {
            if (this.hisDataInfoBuilder_ == null) {
               this.hisDataInfo_ = null;
               this.onChanged();
            } else {
               this.hisDataInfoBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         /**
          * As with getRtDataInfoBuilder, this marks the field present and switches it into
          * field-builder mode for good.
          */
         public DataInfo.HisDataInfo.Builder getHisDataInfoBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (DataInfo.HisDataInfo.Builder)this.getHisDataInfoFieldBuilder().getBuilder();
         }

         public DataInfo.HisDataInfoOrBuilder getHisDataInfoOrBuilder() {
            if (this.hisDataInfoBuilder_ != null) {
               return this.hisDataInfoBuilder_.getMessageOrBuilder();
            } else {
               return this.hisDataInfo_ == null ? DataInfo.HisDataInfo.getDefaultInstance() : this.hisDataInfo_;
            }
         }

         /**
          * Lazy creation that moves the current value into the new field builder and nulls the
          * plain reference.
          */
         private SingleFieldBuilderV3<DataInfo.HisDataInfo, DataInfo.HisDataInfo.Builder, DataInfo.HisDataInfoOrBuilder> getHisDataInfoFieldBuilder() {
            if (this.hisDataInfoBuilder_ == null) {
               this.hisDataInfoBuilder_ = new SingleFieldBuilderV3<>(this.getHisDataInfo(), this.getParentForChildren(), this.isClean());
               this.hisDataInfo_ = null;
            }

            return this.hisDataInfoBuilder_;
         }
      }
   }

   /**
    * Read-only view shared by DataInfoResponse and its builder.
    */
   public interface DataInfoResponseOrBuilder extends MessageOrBuilder {
      boolean hasRtDataInfo();

      DataInfo.RtDataInfo getRtDataInfo();

      DataInfo.RtDataInfoOrBuilder getRtDataInfoOrBuilder();

      boolean hasHisDataInfo();

      DataInfo.HisDataInfo getHisDataInfo();

      DataInfo.HisDataInfoOrBuilder getHisDataInfoOrBuilder();
   }

   /**
    * Immutable message of eight optional boolean fields, numbered 1 to 8. isInitialized requires
    * fields 1 to 3 to be present, whatever their values.
    */
   public static final class HisDataInfo extends GeneratedMessageV3 implements DataInfo.HisDataInfoOrBuilder {
      public static final int SUPPORT_HEALTH_FIELD_NUMBER = 1;
      public static final int SUPPORT_GNSS_FIELD_NUMBER = 2;
      public static final int SUPPORT_ECG_FIELD_NUMBER = 3;
      public static final int SUPPORT_PPG_FIELD_NUMBER = 4;
      public static final int SUPPORT_RRI_FIELD_NUMBER = 5;
      public static final int SUPPORT_MEDIC_FIELD_NUMBER = 6;
      public static final int SUPPORT_SPO2_FIELD_NUMBER = 7;
      public static final int SUPPORT_SWIM_FIELD_NUMBER = 8;
      private static final long serialVersionUID = 0L;
      private static final DataInfo.HisDataInfo DEFAULT_INSTANCE = new DataInfo.HisDataInfo();
      @Deprecated
      public static final Parser<DataInfo.HisDataInfo> PARSER = new AbstractParser<DataInfo.HisDataInfo>() {
         public DataInfo.HisDataInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DataInfo.HisDataInfo(input, extensionRegistry);
         }
      };
      /**
       * Field n uses bit value 1 << (n - 1), so 1 for supportHealth up to 128 for supportSwim.
       * Every has, write, size, equals, hash and copy step below uses that mapping.
       */
      private int bitField0_;
      private boolean supportHealth_;
      private boolean supportGnss_;
      private boolean supportEcg_;
      private boolean supportPpg_;
      private boolean supportRri_;
      private boolean supportMedic_;
      private boolean supportSpo2_;
      private boolean supportSwim_;
      private byte memoizedIsInitialized;

      private HisDataInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * All flags start false and unset. The presence bits, not these values, decide what gets
       * written.
       */
      private HisDataInfo() {
         this.memoizedIsInitialized = -1;
         this.supportHealth_ = false;
         this.supportGnss_ = false;
         this.supportEcg_ = false;
         this.supportPpg_ = false;
         this.supportRri_ = false;
         this.supportMedic_ = false;
         this.supportSpo2_ = false;
         this.supportSwim_ = false;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Each tag is the field number shifted left by three with wire type 0 (varint): 8 for field
       * 1, 16 for field 2, and so on up to 64 for field 8. readBool treats any non-zero varint as
       * true.
       */
      private HisDataInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.bitField0_ |= 1;
                  this.supportHealth_ = input.readBool();
               } else if (tag == 16) {
                  this.bitField0_ |= 2;
                  this.supportGnss_ = input.readBool();
               } else if (tag == 24) {
                  this.bitField0_ |= 4;
                  this.supportEcg_ = input.readBool();
               } else if (tag == 32) {
                  this.bitField0_ |= 8;
                  this.supportPpg_ = input.readBool();
               } else if (tag == 40) {
                  this.bitField0_ |= 16;
                  this.supportRri_ = input.readBool();
               } else if (tag == 48) {
                  this.bitField0_ |= 32;
                  this.supportMedic_ = input.readBool();
               } else if (tag == 56) {
                  this.bitField0_ |= 64;
                  this.supportSpo2_ = input.readBool();
               } else if (tag == 64) {
                  this.bitField0_ |= 128;
                  this.supportSwim_ = input.readBool();
               } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptor getDescriptor() {
         return DataInfo.internal_static_HisDataInfo_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         FieldAccessorTable table = DataInfo.internal_static_HisDataInfo_fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(DataInfo.HisDataInfo.class, DataInfo.HisDataInfo.Builder.class);
         return table;
      }

      /**
       * Presence checks for the eight flags. Each tests only that field's bit, so a flag
       * explicitly set to false still reports true here.
       */
      public boolean hasSupportHealth() {
         return (this.bitField0_ & 1) == 1;
      }

      public boolean getSupportHealth() {
         return this.supportHealth_;
      }

      public boolean hasSupportGnss() {
         return (this.bitField0_ & 2) == 2;
      }

      public boolean getSupportGnss() {
         return this.supportGnss_;
      }

      public boolean hasSupportEcg() {
         return (this.bitField0_ & 4) == 4;
      }

      public boolean getSupportEcg() {
         return this.supportEcg_;
      }

      public boolean hasSupportPpg() {
         return (this.bitField0_ & 8) == 8;
      }

      public boolean getSupportPpg() {
         return this.supportPpg_;
      }

      public boolean hasSupportRri() {
         return (this.bitField0_ & 16) == 16;
      }

      public boolean getSupportRri() {
         return this.supportRri_;
      }

      public boolean hasSupportMedic() {
         return (this.bitField0_ & 32) == 32;
      }

      public boolean getSupportMedic() {
         return this.supportMedic_;
      }

      public boolean hasSupportSpo2() {
         return (this.bitField0_ & 64) == 64;
      }

      public boolean getSupportSpo2() {
         return this.supportSpo2_;
      }

      public boolean hasSupportSwim() {
         return (this.bitField0_ & 128) == 128;
      }

      public boolean getSupportSwim() {
         return this.supportSwim_;
      }

      /**
       * Checks presence only, so supportEcg explicitly set to false still satisfies the rule. For
       * example, a message with only supportHealth and supportGnss set returns false and caches 0.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasSupportHealth()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasSupportGnss()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasSupportEcg()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes the present flags in field-number order, then the unknown fields. Absent flags
       * produce no bytes at all.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            output.writeBool(1, this.supportHealth_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBool(2, this.supportGnss_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeBool(3, this.supportEcg_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeBool(4, this.supportPpg_);
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeBool(5, this.supportRri_);
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeBool(6, this.supportMedic_);
         }

         if ((this.bitField0_ & 64) == 64) {
            output.writeBool(7, this.supportSpo2_);
         }

         if ((this.bitField0_ & 128) == 128) {
            output.writeBool(8, this.supportSwim_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Each present flag costs computeBoolSize, 1 tag byte plus 1 value byte, so 2 bytes. The
       * three required flags alone give 6 bytes and all eight give 16.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBoolSize(1, this.supportHealth_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBoolSize(2, this.supportGnss_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBoolSize(3, this.supportEcg_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBoolSize(4, this.supportPpg_);
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeBoolSize(5, this.supportRri_);
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeBoolSize(6, this.supportMedic_);
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.computeBoolSize(7, this.supportSpo2_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.computeBoolSize(8, this.supportSwim_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Compares presence and value for each of the eight flags in turn, so an unset flag and a
       * flag set to false make two messages unequal.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DataInfo.HisDataInfo)) {
            return super.equals(obj);
         } else {
            boolean result = true;
            DataInfo.HisDataInfo other = (DataInfo.HisDataInfo)obj;
            result = result && this.hasSupportHealth() == other.hasSupportHealth();
            if (this.hasSupportHealth()) {
               result = result && this.getSupportHealth() == other.getSupportHealth();
            }

            result = result && this.hasSupportGnss() == other.hasSupportGnss();
            if (this.hasSupportGnss()) {
               result = result && this.getSupportGnss() == other.getSupportGnss();
            }

            result = result && this.hasSupportEcg() == other.hasSupportEcg();
            if (this.hasSupportEcg()) {
               result = result && this.getSupportEcg() == other.getSupportEcg();
            }

            result = result && this.hasSupportPpg() == other.hasSupportPpg();
            if (this.hasSupportPpg()) {
               result = result && this.getSupportPpg() == other.getSupportPpg();
            }

            result = result && this.hasSupportRri() == other.hasSupportRri();
            if (this.hasSupportRri()) {
               result = result && this.getSupportRri() == other.getSupportRri();
            }

            result = result && this.hasSupportMedic() == other.hasSupportMedic();
            if (this.hasSupportMedic()) {
               result = result && this.getSupportMedic() == other.getSupportMedic();
            }

            result = result && this.hasSupportSpo2() == other.hasSupportSpo2();
            if (this.hasSupportSpo2()) {
               result = result && this.getSupportSpo2() == other.getSupportSpo2();
            }

            result = result && this.hasSupportSwim() == other.hasSupportSwim();
            if (this.hasSupportSwim()) {
               result = result && this.getSupportSwim() == other.getSupportSwim();
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      /**
       * Internal.hashBoolean gives the same values as Boolean.hashCode. Each present flag mixes in
       * its field number (1 to 8) before its value, so the same value in different fields changes
       * the hash differently.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + this.getDescriptorForType().hashCode();
            if (this.hasSupportHealth()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportHealth());
            }

            if (this.hasSupportGnss()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportGnss());
            }

            if (this.hasSupportEcg()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportEcg());
            }

            if (this.hasSupportPpg()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportPpg());
            }

            if (this.hasSupportRri()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportRri());
            }

            if (this.hasSupportMedic()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportMedic());
            }

            if (this.hasSupportSpo2()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportSpo2());
            }

            if (this.hasSupportSwim()) {
               hash = 37 * hash + 8;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportSwim());
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * These throw InvalidProtocolBufferException when any of fields 1 to 3 is missing from the
       * bytes, because AbstractParser checks isInitialized after parsing.
       */
      public static DataInfo.HisDataInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.HisDataInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.HisDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.HisDataInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.HisDataInfo parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.HisDataInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.HisDataInfo parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DataInfo.HisDataInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.HisDataInfo parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.HisDataInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public DataInfo.HisDataInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      public static DataInfo.HisDataInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static DataInfo.HisDataInfo.Builder newBuilder(DataInfo.HisDataInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public DataInfo.HisDataInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new DataInfo.HisDataInfo.Builder() : (new DataInfo.HisDataInfo.Builder()).mergeFrom(this);
      }

      public DataInfo.HisDataInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         DataInfo.HisDataInfo.Builder builder = new DataInfo.HisDataInfo.Builder(parent);
         return builder;
      }

      public static DataInfo.HisDataInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DataInfo.HisDataInfo> parser() {
         return PARSER;
      }

      public Parser<DataInfo.HisDataInfo> getParserForType() {
         return PARSER;
      }

      public DataInfo.HisDataInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable mirror with its own eight presence bits laid out exactly as in the message, so
       * buildPartial can copy them bit for bit.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<DataInfo.HisDataInfo.Builder> implements DataInfo.HisDataInfoOrBuilder {
         private int bitField0_;
         private boolean supportHealth_;
         private boolean supportGnss_;
         private boolean supportEcg_;
         private boolean supportPpg_;
         private boolean supportRri_;
         private boolean supportMedic_;
         private boolean supportSpo2_;
         private boolean supportSwim_;

         public static final Descriptor getDescriptor() {
            return DataInfo.internal_static_HisDataInfo_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = DataInfo.internal_static_HisDataInfo_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(DataInfo.HisDataInfo.class, DataInfo.HisDataInfo.Builder.class);
            return table;
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            // No message fields, so there are no field builders to create.
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
         }

         /**
          * -2, -3, -5, -9, -17, -33, -65 and -129 are the complements of 1, 2, 4, 8, 16, 32, 64
          * and 128, so each AND clears exactly one flag's bit.
          */
         public DataInfo.HisDataInfo.Builder clear() {
            super.clear();
            this.supportHealth_ = false;
            this.bitField0_ &= -2;
            this.supportGnss_ = false;
            this.bitField0_ &= -3;
            this.supportEcg_ = false;
            this.bitField0_ &= -5;
            this.supportPpg_ = false;
            this.bitField0_ &= -9;
            this.supportRri_ = false;
            this.bitField0_ &= -17;
            this.supportMedic_ = false;
            this.bitField0_ &= -33;
            this.supportSpo2_ = false;
            this.bitField0_ &= -65;
            this.supportSwim_ = false;
            this.bitField0_ &= -129;
            return this;
         }

         public Descriptor getDescriptorForType() {
            return DataInfo.internal_static_HisDataInfo_descriptor;
         }

         public DataInfo.HisDataInfo getDefaultInstanceForType() {
            return DataInfo.HisDataInfo.getDefaultInstance();
         }

         /**
          * Throws unless supportHealth, supportGnss and supportEcg have all been set; use
          * buildPartial to get a message without that check.
          */
         public DataInfo.HisDataInfo build() {
            DataInfo.HisDataInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies each presence bit and each value. The builder keeps its state and can build
          * again.
          */
         public DataInfo.HisDataInfo buildPartial() {
            DataInfo.HisDataInfo result = new DataInfo.HisDataInfo(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.supportHealth_ = this.supportHealth_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.supportGnss_ = this.supportGnss_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.supportEcg_ = this.supportEcg_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.supportPpg_ = this.supportPpg_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.supportRri_ = this.supportRri_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.supportMedic_ = this.supportMedic_;
            if ((from_bitField0_ & 64) == 64) {
               to_bitField0_ |= 64;
            }

            result.supportSpo2_ = this.supportSpo2_;
            if ((from_bitField0_ & 128) == 128) {
               to_bitField0_ |= 128;
            }

            result.supportSwim_ = this.supportSwim_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public DataInfo.HisDataInfo.Builder clone() {
            return super.clone();
         }

         public DataInfo.HisDataInfo.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public DataInfo.HisDataInfo.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public DataInfo.HisDataInfo.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public DataInfo.HisDataInfo.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public DataInfo.HisDataInfo.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public final DataInfo.HisDataInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final DataInfo.HisDataInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public DataInfo.HisDataInfo.Builder mergeFrom(Message other) {
            if (other instanceof DataInfo.HisDataInfo) {
               return this.mergeFrom((DataInfo.HisDataInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Copies only the flags set in other, so a flag set to false in other overwrites a true
          * one here, while a flag unset in other never changes this builder.
          */
         public DataInfo.HisDataInfo.Builder mergeFrom(DataInfo.HisDataInfo other) {
            if (other == DataInfo.HisDataInfo.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasSupportHealth()) {
                  this.setSupportHealth(other.getSupportHealth());
               }

               if (other.hasSupportGnss()) {
                  this.setSupportGnss(other.getSupportGnss());
               }

               if (other.hasSupportEcg()) {
                  this.setSupportEcg(other.getSupportEcg());
               }

               if (other.hasSupportPpg()) {
                  this.setSupportPpg(other.getSupportPpg());
               }

               if (other.hasSupportRri()) {
                  this.setSupportRri(other.getSupportRri());
               }

               if (other.hasSupportMedic()) {
                  this.setSupportMedic(other.getSupportMedic());
               }

               if (other.hasSupportSpo2()) {
                  this.setSupportSpo2(other.getSupportSpo2());
               }

               if (other.hasSupportSwim()) {
                  this.setSupportSwim(other.getSupportSwim());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Uncached version of the message's rule: fields 1 to 3 must be present.
          */
         public final boolean isInitialized() {
            if (!this.hasSupportHealth()) {
               return false;
            } else if (!this.hasSupportGnss()) {
               return false;
            } else {
               return this.hasSupportEcg();
            }
         }

         /**
          * Same partial-merge-then-rethrow scheme as the other builders. Flags read before a
          * failure are kept.
          */
         public DataInfo.HisDataInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DataInfo.HisDataInfo parsedMessage = null;

            try {
               parsedMessage = DataInfo.HisDataInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DataInfo.HisDataInfo)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasSupportHealth() {
            return (this.bitField0_ & 1) == 1;
         }

         public boolean getSupportHealth() {
            return this.supportHealth_;
         }

         /**
          * Setting any value, including false, marks the flag present so that it is written and
          * counts toward isInitialized.
          */
         public DataInfo.HisDataInfo.Builder setSupportHealth(boolean value) {
            this.bitField0_ |= 1;
            this.supportHealth_ = value;
            this.onChanged();
            return this;
         }

         /**
          * Clearing supportHealth makes the builder fail build() until it is set again.
          */
         public DataInfo.HisDataInfo.Builder clearSupportHealth() {
            this.bitField0_ &= -2;
            this.supportHealth_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportGnss() {
            return (this.bitField0_ & 2) == 2;
         }

         public boolean getSupportGnss() {
            return this.supportGnss_;
         }

         /**
          * Sets bit value 2, one of the three presence bits that build() requires.
          */
         public DataInfo.HisDataInfo.Builder setSupportGnss(boolean value) {
            this.bitField0_ |= 2;
            this.supportGnss_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportGnss() {
            this.bitField0_ &= -3;
            this.supportGnss_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportEcg() {
            return (this.bitField0_ & 4) == 4;
         }

         public boolean getSupportEcg() {
            return this.supportEcg_;
         }

         /**
          * Sets bit value 4, the last of the three presence bits that build() requires.
          */
         public DataInfo.HisDataInfo.Builder setSupportEcg(boolean value) {
            this.bitField0_ |= 4;
            this.supportEcg_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportEcg() {
            this.bitField0_ &= -5;
            this.supportEcg_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportPpg() {
            return (this.bitField0_ & 8) == 8;
         }

         public boolean getSupportPpg() {
            return this.supportPpg_;
         }

         /**
          * Sets the flags numbered 4 to 8 with bit values 8 through 128. None of them affects
          * build().
          */
         public DataInfo.HisDataInfo.Builder setSupportPpg(boolean value) {
            this.bitField0_ |= 8;
            this.supportPpg_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportPpg() {
            this.bitField0_ &= -9;
            this.supportPpg_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportRri() {
            return (this.bitField0_ & 16) == 16;
         }

         public boolean getSupportRri() {
            return this.supportRri_;
         }

         public DataInfo.HisDataInfo.Builder setSupportRri(boolean value) {
            this.bitField0_ |= 16;
            this.supportRri_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportRri() {
            this.bitField0_ &= -17;
            this.supportRri_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportMedic() {
            return (this.bitField0_ & 32) == 32;
         }

         public boolean getSupportMedic() {
            return this.supportMedic_;
         }

         public DataInfo.HisDataInfo.Builder setSupportMedic(boolean value) {
            this.bitField0_ |= 32;
            this.supportMedic_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportMedic() {
            this.bitField0_ &= -33;
            this.supportMedic_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportSpo2() {
            return (this.bitField0_ & 64) == 64;
         }

         public boolean getSupportSpo2() {
            return this.supportSpo2_;
         }

         public DataInfo.HisDataInfo.Builder setSupportSpo2(boolean value) {
            this.bitField0_ |= 64;
            this.supportSpo2_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportSpo2() {
            this.bitField0_ &= -65;
            this.supportSpo2_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportSwim() {
            return (this.bitField0_ & 128) == 128;
         }

         public boolean getSupportSwim() {
            return this.supportSwim_;
         }

         public DataInfo.HisDataInfo.Builder setSupportSwim(boolean value) {
            this.bitField0_ |= 128;
            this.supportSwim_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.HisDataInfo.Builder clearSupportSwim() {
            this.bitField0_ &= -129;
            this.supportSwim_ = false;
            this.onChanged();
            return this;
         }
      }
   }

   /**
    * Read-only view shared by HisDataInfo and its builder, with a has and a get method per flag.
    */
   public interface HisDataInfoOrBuilder extends MessageOrBuilder {
      boolean hasSupportHealth();

      boolean getSupportHealth();

      boolean hasSupportGnss();

      boolean getSupportGnss();

      boolean hasSupportEcg();

      boolean getSupportEcg();

      boolean hasSupportPpg();

      boolean getSupportPpg();

      boolean hasSupportRri();

      boolean getSupportRri();

      boolean hasSupportMedic();

      boolean getSupportMedic();

      boolean hasSupportSpo2();

      boolean getSupportSpo2();

      boolean hasSupportSwim();

      boolean getSupportSwim();
   }

   /**
    * Immutable message of three boolean fields numbered 1 to 3, all three of which isInitialized
    * requires to be present.
    */
   public static final class RtDataInfo extends GeneratedMessageV3 implements DataInfo.RtDataInfoOrBuilder {
      public static final int SUPPORT_TIME_FIELD_NUMBER = 1;
      public static final int SUPPORT_BATTERY_FIELD_NUMBER = 2;
      public static final int SUPPORT_HEALTH_FIELD_NUMBER = 3;
      private static final long serialVersionUID = 0L;
      private static final DataInfo.RtDataInfo DEFAULT_INSTANCE = new DataInfo.RtDataInfo();
      @Deprecated
      public static final Parser<DataInfo.RtDataInfo> PARSER = new AbstractParser<DataInfo.RtDataInfo>() {
         public DataInfo.RtDataInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DataInfo.RtDataInfo(input, extensionRegistry);
         }
      };
      /**
       * Bit values 1, 2 and 4 record presence of supportTime, supportBattery and supportHealth.
       */
      private int bitField0_;
      private boolean supportTime_;
      private boolean supportBattery_;
      private boolean supportHealth_;
      private byte memoizedIsInitialized;

      private RtDataInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private RtDataInfo() {
         this.memoizedIsInitialized = -1;
         this.supportTime_ = false;
         this.supportBattery_ = false;
         this.supportHealth_ = false;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0. Any other tag goes to the
       * unknown field set.
       */
      private RtDataInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.bitField0_ |= 1;
                  this.supportTime_ = input.readBool();
               } else if (tag == 16) {
                  this.bitField0_ |= 2;
                  this.supportBattery_ = input.readBool();
               } else if (tag == 24) {
                  this.bitField0_ |= 4;
                  this.supportHealth_ = input.readBool();
               } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptor getDescriptor() {
         return DataInfo.internal_static_RtDataInfo_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         FieldAccessorTable table = DataInfo.internal_static_RtDataInfo_fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(DataInfo.RtDataInfo.class, DataInfo.RtDataInfo.Builder.class);
         return table;
      }

      public boolean hasSupportTime() {
         return (this.bitField0_ & 1) == 1;
      }

      public boolean getSupportTime() {
         return this.supportTime_;
      }

      public boolean hasSupportBattery() {
         return (this.bitField0_ & 2) == 2;
      }

      public boolean getSupportBattery() {
         return this.supportBattery_;
      }

      public boolean hasSupportHealth() {
         return (this.bitField0_ & 4) == 4;
      }

      public boolean getSupportHealth() {
         return this.supportHealth_;
      }

      /**
       * Fails as soon as any of the three flags is missing; only their presence is checked, not
       * their values. The result is cached in memoizedIsInitialized.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else if (!this.hasSupportTime()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasSupportBattery()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else if (!this.hasSupportHealth()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Present flags are written in field-number order, followed by any unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            output.writeBool(1, this.supportTime_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBool(2, this.supportBattery_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeBool(3, this.supportHealth_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * 2 bytes per present flag, so a fully initialized message is 6 bytes plus unknown fields,
       * which is the payload size a DataInfoResponse adds tag and length bytes around.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBoolSize(1, this.supportTime_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBoolSize(2, this.supportBattery_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBoolSize(3, this.supportHealth_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Presence and value must match for all three flags, plus equal unknown fields.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DataInfo.RtDataInfo)) {
            return super.equals(obj);
         } else {
            boolean result = true;
            DataInfo.RtDataInfo other = (DataInfo.RtDataInfo)obj;
            result = result && this.hasSupportTime() == other.hasSupportTime();
            if (this.hasSupportTime()) {
               result = result && this.getSupportTime() == other.getSupportTime();
            }

            result = result && this.hasSupportBattery() == other.hasSupportBattery();
            if (this.hasSupportBattery()) {
               result = result && this.getSupportBattery() == other.getSupportBattery();
            }

            result = result && this.hasSupportHealth() == other.hasSupportHealth();
            if (this.hasSupportHealth()) {
               result = result && this.getSupportHealth() == other.getSupportHealth();
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      /**
       * Mixes field numbers 1 to 3 with the flags' boolean hash values, then the unknown fields,
       * and caches the result.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + this.getDescriptorForType().hashCode();
            if (this.hasSupportTime()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportTime());
            }

            if (this.hasSupportBattery()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportBattery());
            }

            if (this.hasSupportHealth()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + Internal.hashBoolean(this.getSupportHealth());
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Fails with InvalidProtocolBufferException unless all three flags appear in the input.
       */
      public static DataInfo.RtDataInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.RtDataInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.RtDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static DataInfo.RtDataInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DataInfo.RtDataInfo parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.RtDataInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.RtDataInfo parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DataInfo.RtDataInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DataInfo.RtDataInfo parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DataInfo.RtDataInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public DataInfo.RtDataInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      public static DataInfo.RtDataInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static DataInfo.RtDataInfo.Builder newBuilder(DataInfo.RtDataInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public DataInfo.RtDataInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new DataInfo.RtDataInfo.Builder() : (new DataInfo.RtDataInfo.Builder()).mergeFrom(this);
      }

      public DataInfo.RtDataInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         DataInfo.RtDataInfo.Builder builder = new DataInfo.RtDataInfo.Builder(parent);
         return builder;
      }

      public static DataInfo.RtDataInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DataInfo.RtDataInfo> parser() {
         return PARSER;
      }

      public Parser<DataInfo.RtDataInfo> getParserForType() {
         return PARSER;
      }

      public DataInfo.RtDataInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable mirror with the same three-bit presence layout as the message.
       */
      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<DataInfo.RtDataInfo.Builder> implements DataInfo.RtDataInfoOrBuilder {
         private int bitField0_;
         private boolean supportTime_;
         private boolean supportBattery_;
         private boolean supportHealth_;

         public static final Descriptor getDescriptor() {
            return DataInfo.internal_static_RtDataInfo_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable table = DataInfo.internal_static_RtDataInfo_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(DataInfo.RtDataInfo.class, DataInfo.RtDataInfo.Builder.class);
            return table;
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            // No message fields, so there are no field builders to create.
            boolean forceFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
         }

         /**
          * -2, -3 and -5 clear bits 1, 2 and 4 respectively.
          */
         public DataInfo.RtDataInfo.Builder clear() {
            super.clear();
            this.supportTime_ = false;
            this.bitField0_ &= -2;
            this.supportBattery_ = false;
            this.bitField0_ &= -3;
            this.supportHealth_ = false;
            this.bitField0_ &= -5;
            return this;
         }

         public Descriptor getDescriptorForType() {
            return DataInfo.internal_static_RtDataInfo_descriptor;
         }

         public DataInfo.RtDataInfo getDefaultInstanceForType() {
            return DataInfo.RtDataInfo.getDefaultInstance();
         }

         /**
          * Throws unless all three flags have been set.
          */
         public DataInfo.RtDataInfo build() {
            DataInfo.RtDataInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies the three presence bits and the three values into a new message.
          */
         public DataInfo.RtDataInfo buildPartial() {
            DataInfo.RtDataInfo result = new DataInfo.RtDataInfo(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.supportTime_ = this.supportTime_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.supportBattery_ = this.supportBattery_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.supportHealth_ = this.supportHealth_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public DataInfo.RtDataInfo.Builder clone() {
            return super.clone();
         }

         public DataInfo.RtDataInfo.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public DataInfo.RtDataInfo.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public DataInfo.RtDataInfo.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public DataInfo.RtDataInfo.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public DataInfo.RtDataInfo.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public final DataInfo.RtDataInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final DataInfo.RtDataInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public DataInfo.RtDataInfo.Builder mergeFrom(Message other) {
            if (other instanceof DataInfo.RtDataInfo) {
               return this.mergeFrom((DataInfo.RtDataInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Only flags present in other are copied. Unknown fields are appended and any parent
          * builder is notified.
          */
         public DataInfo.RtDataInfo.Builder mergeFrom(DataInfo.RtDataInfo other) {
            if (other == DataInfo.RtDataInfo.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasSupportTime()) {
                  this.setSupportTime(other.getSupportTime());
               }

               if (other.hasSupportBattery()) {
                  this.setSupportBattery(other.getSupportBattery());
               }

               if (other.hasSupportHealth()) {
                  this.setSupportHealth(other.getSupportHealth());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Uncached check that all three presence bits are set.
          */
         public final boolean isInitialized() {
            if (!this.hasSupportTime()) {
               return false;
            } else if (!this.hasSupportBattery()) {
               return false;
            } else {
               return this.hasSupportHealth();
            }
         }

         /**
          * Merges whatever was parsed before a failure and then rethrows, like the other builders.
          */
         public DataInfo.RtDataInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DataInfo.RtDataInfo parsedMessage = null;

            try {
               parsedMessage = DataInfo.RtDataInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DataInfo.RtDataInfo)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasSupportTime() {
            return (this.bitField0_ & 1) == 1;
         }

         public boolean getSupportTime() {
            return this.supportTime_;
         }

         /**
          * Any value marks the flag present, which is needed before build() succeeds.
          */
         public DataInfo.RtDataInfo.Builder setSupportTime(boolean value) {
            this.bitField0_ |= 1;
            this.supportTime_ = value;
            this.onChanged();
            return this;
         }

         /**
          * Clearing any of the three flags makes the builder fail build() until that flag is set
          * again.
          */
         public DataInfo.RtDataInfo.Builder clearSupportTime() {
            this.bitField0_ &= -2;
            this.supportTime_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportBattery() {
            return (this.bitField0_ & 2) == 2;
         }

         public boolean getSupportBattery() {
            return this.supportBattery_;
         }

         /**
          * Sets bit value 2 along with the value.
          */
         public DataInfo.RtDataInfo.Builder setSupportBattery(boolean value) {
            this.bitField0_ |= 2;
            this.supportBattery_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.RtDataInfo.Builder clearSupportBattery() {
            this.bitField0_ &= -3;
            this.supportBattery_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasSupportHealth() {
            return (this.bitField0_ & 4) == 4;
         }

         public boolean getSupportHealth() {
            return this.supportHealth_;
         }

         /**
          * Sets bit value 4, the last required presence bit.
          */
         public DataInfo.RtDataInfo.Builder setSupportHealth(boolean value) {
            this.bitField0_ |= 4;
            this.supportHealth_ = value;
            this.onChanged();
            return this;
         }

         public DataInfo.RtDataInfo.Builder clearSupportHealth() {
            this.bitField0_ &= -5;
            this.supportHealth_ = false;
            this.onChanged();
            return this;
         }
      }
   }

   /**
    * Read-only view shared by RtDataInfo and its builder, so DataInfoResponse can hand out either
    * form through getRtDataInfoOrBuilder.
    */
   public interface RtDataInfoOrBuilder extends MessageOrBuilder {
      boolean hasSupportTime();

      boolean getSupportTime();

      boolean hasSupportBattery();

      boolean getSupportBattery();

      boolean hasSupportHealth();

      boolean getSupportHealth();
   }
}

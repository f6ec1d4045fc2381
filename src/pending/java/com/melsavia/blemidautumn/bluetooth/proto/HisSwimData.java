/*
 * Defines two Protocol Buffers message types and their builders. SensorVec holds three required
 * fixed-width 32-bit integers, x, y and z. HisDataSwim holds a required RealtimeData.DateTime
 * timestamp and two repeated lists of SensorVec. Bytes enter through each type's PARSER, whose
 * parsing constructor reads tags until input ends and keeps unrecognised ones as unknown fields;
 * writeTo and getSerializedSize emit set fields in field-number order, with unknown fields last.
 * Messages never change once built and are created or altered through their Builder, whose build()
 * rejects any message missing a required field at any depth. The static block at the bottom fills
 * the descriptors that every getDescriptor and accessor table reads, so it has to run before
 * reflective access.
 */
package com.melsavia.blemidautumn.bluetooth.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Serves only as a namespace for the two message classes and the shared descriptor state; the
 * private constructor keeps it from being instantiated.
 */
public final class HisSwimData {
  private HisSwimData() {}
  /**
   * Leaves the registry unchanged, because none of the types here declares extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full registry is a subclass of the lite one, so the cast lets both overloads share the
    // single (empty) registration path.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by the immutable message and its Builder, so callers can read x, y, z
   * and their presence from either one without building first.
   */
  public interface SensorVecOrBuilder extends
      MessageOrBuilder {

    int getX();

    int getY();

    int getZ();

    boolean hasX();

    boolean hasY();

    boolean hasZ();
  }

  /**
   * Immutable triple of required 32-bit values; presence is tracked apart from the values because
   * an unset field still reads as 0 through getX, getY and getZ.
   */
  public  static final class SensorVec extends
      GeneratedMessageV3 implements
      SensorVecOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SensorVec.newBuilder() to construct.
    private SensorVec(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so parsing
     * starts from all zeros with every presence bit clear.
     */
    private SensorVec() {
      x_ = 0;
      y_ = 0;
      z_ = 0;
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER: reads tag by tag until end of input, fills fields and
     * presence bits, and collects anything unrecognised; it does not check that x, y and z
     * arrived.
     */
    private SensorVec(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the buffer or of the length-limited region of an
          // enclosing message, which is what ends the loop for a nested SensorVec.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // An unrecognised tag is stored in unknownFields so that it is written back out
              // unchanged; parseUnknownField returns false on an end-group tag, which also stops
              // the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 13 is field 1 shifted left by three, OR wire type 5, so (1 << 3) | 5 = 13 and x
            // is read as exactly four little-endian bytes; if field 1 appears twice the last value
            // wins.
            case 13: {
              bitField0_ |= 0x00000001;
              x_ = input.readFixed32();
              break;
            }
            // Tag 21 is (2 << 3) | 5, the fixed 32-bit encoding of field 2.
            case 21: {
              bitField0_ |= 0x00000002;
              y_ = input.readFixed32();
              break;
            }
            // Tag 29 is (3 << 3) | 5, the fixed 32-bit encoding of field 3.
            case 29: {
              bitField0_ |= 0x00000004;
              z_ = input.readFixed32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this half-filled message lets Builder.mergeFrom recover whatever was read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O error is wrapped so that callers of the parser see a single exception
        // type, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so the unfinished message handed out with the exception has its
        // unknown fields set rather than left empty.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the SensorVec descriptor that the outer static block fetched as message type 0.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_SensorVec_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to the message and builder
      // classes the first time it is called; later calls reuse that table.
      return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_SensorVec_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.class, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder.class);
    }

    /**
     * Presence bits: 0x1 for x, 0x2 for y and 0x4 for z; a bit is set only when the field was read
     * from input or copied from a builder that had it set.
     */
    private int bitField0_;
    /**
     * Field number 1, the same number encoded in tag 13 and mixed into hashCode.
     */
    public static final int X_FIELD_NUMBER = 1;
    private int x_;
    /**
     * @return Whether the x field is set.
     */
    public boolean hasX() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * @return The x.
     */
    public int getX() {
      return x_;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private int y_;
    /**
     * @return Whether the y field is set.
     */
    public boolean hasY() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * @return The y.
     */
    public int getY() {
      return y_;
    }

    public static final int Z_FIELD_NUMBER = 3;
    private int z_;
    /**
     * @return Whether the z field is set.
     */
    public boolean hasZ() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * @return The z.
     */
    public int getZ() {
      return z_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true; caching
     * holds because a built message's fields never change.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * All three fields are required, so a message missing any one of them reports false, even
     * though its getter would still return 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasX()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasY()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasZ()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields whose presence bit is set, each as a one-byte tag followed by four value
     * bytes, and then any unknown fields in the order they were read.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeFixed32(1, x_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFixed32(2, y_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFixed32(3, z_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSize starts at -1, so the size is computed once and reused on later calls.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field costs computeFixed32Size, which is 1 tag byte plus 4 value bytes; with
      // x, y and z all set and no unknown fields the total is 3 × 5 = 15 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeFixed32Size(1, x_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeFixed32Size(2, y_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeFixed32Size(3, z_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec)) {
        // An object that is not a SensorVec falls back to the superclass comparison instead of
        // returning false directly.
        return super.equals(obj);
      }
      com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec other = (com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec) obj;

      // Presence is compared before the value, so a message with x unset and one with x set to 0
      // are unequal even though both getX calls return 0.
      if (hasX() != other.hasX()) return false;
      if (hasX()) {
        if (getX()
            != other.getX()) return false;
      }
      if (hasY() != other.hasY()) return false;
      if (hasY()) {
        if (getY()
            != other.getY()) return false;
      }
      if (hasZ() != other.hasZ()) return false;
      if (hasZ()) {
        if (getZ()
            != other.getZ()) return false;
      }
      // Unknown fields count toward equality, so two messages with identical x, y, z but different
      // unrecognised input are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // A cached value of 0 is treated as "not computed", so a hash that really works out to 0 is
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts at 41, mixes in the descriptor, then for each present field folds in 37 × hash +
      // field number and 53 × hash + value; int overflow simply wraps around.
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasX()) {
        hash = (37 * hash) + X_FIELD_NUMBER;
        hash = (53 * hash) + getX();
      }
      if (hasY()) {
        hash = (37 * hash) + Y_FIELD_NUMBER;
        hash = (53 * hash) + getY();
      }
      if (hasZ()) {
        hash = (37 * hash) + Z_FIELD_NUMBER;
        hash = (53 * hash) + getZ();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the parseFrom entry points of AbstractParser
     * also reject a result whose x, y or z is missing, unlike parsePartialFrom.
     */
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException so that plain I/O failures surface as
     * IOException rather than being wrapped.
     */
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint byte count and then parses exactly that many bytes,
     * which lets several messages be read one after another from one stream; it returns null when
     * the stream is already at its end.
     */
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the empty default instance, whose toBuilder returns a fresh Builder with nothing
     * set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec prototype) {
      // Copies only the fields that are set in the prototype, together with its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing set, so it skips the merge and returns a blank Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of SensorVec; its bitField0_ uses the same bits as the message, and
     * build or buildPartial copy values and bits into a new immutable instance.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_SensorVec_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_SensorVec_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.class, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder.class);
      }

      // Construct using com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.newBuilder()
      private Builder() {
        // SensorVec has no message-typed fields, so this check has no nested builders to create.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      public Builder clear() {
        // Resets the inherited state first, then zeroes each value and clears its bit, so hasX,
        // hasY and hasZ all report false afterwards.
        super.clear();
        x_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        y_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        z_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_SensorVec_descriptor;
      }

      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getDefaultInstanceForType() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance();
      }

      /**
       * Requires all three fields: for example setX(1).setY(2).build() throws because z was never
       * set, while buildPartial would return that incomplete message.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec build() {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied unconditionally, but a presence bit reaches the result only if it is set
       * here, so an unset x arrives as 0 with hasX false; the builder stays usable after the call.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec buildPartial() {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec result = new com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.x_ = x_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.y_ = y_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.z_ = z_;
        result.bitField0_ = to_bitField0_;
        // onBuilt tells the builder framework the result was produced, so later changes are
        // reported to any parent again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A SensorVec takes the typed fast path below; any other message type is merged field by
        // field through the reflective superclass code.
        if (other instanceof com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec) {
          return mergeFrom((com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec other) {
        // The default instance has nothing set, so merging it would change nothing and is skipped.
        if (other == com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance()) return this;
        // Only fields set in other overwrite this builder; for example a builder with x=1, y=2
        // merged with a message holding only y=5 ends with x=1, y=5 and z still unset.
        if (other.hasX()) {
          setX(other.getX());
        }
        if (other.hasY()) {
          setY(other.getY());
        }
        if (other.hasZ()) {
          setZ(other.getZ());
        }
        // Unknown fields from other are added to this builder's own, not substituted for them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rule as the message's isInitialized but without caching, since a builder's fields can
       * change between calls.
       */
      public final boolean isInitialized() {
        if (!hasX()) {
          return false;
        }
        if (!hasY()) {
          return false;
        }
        if (!hasZ()) {
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec parsedMessage = null;
        try {
          // Uses the partial parser, so missing required fields do not fail here; they are checked
          // only by a later build().
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On malformed input the part read so far is kept, then the original I/O cause is
          // rethrown.
          parsedMessage = (com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // Merging in finally means that after an exception this builder already holds every
          // field read before the failure.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 x, 0x2 y, 0x4 z.
       */
      private int bitField0_;

      private int x_ ;
      /**
       * @return Whether the x field is set.
       */
      public boolean hasX() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * @return The x.
       */
      public int getX() {
        return x_;
      }
      /**
       * @param value The x to set.
       * @return This builder for chaining.
       */
      public Builder setX(int value) {
        // Setting a value, even 0, marks it present; onChanged notifies a parent builder, if there
        // is one, that this nested value changed.
        bitField0_ |= 0x00000001;
        x_ = value;
        onChanged();
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearX() {
        // Clearing drops both the presence bit and the value, so getX returns 0 and hasX returns
        // false.
        bitField0_ = (bitField0_ & ~0x00000001);
        x_ = 0;
        onChanged();
        return this;
      }

      private int y_ ;
      /**
       * @return Whether the y field is set.
       */
      public boolean hasY() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * @return The y.
       */
      public int getY() {
        return y_;
      }
      /**
       * @param value The y to set.
       * @return This builder for chaining.
       */
      public Builder setY(int value) {
        bitField0_ |= 0x00000002;
        y_ = value;
        onChanged();
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearY() {
        bitField0_ = (bitField0_ & ~0x00000002);
        y_ = 0;
        onChanged();
        return this;
      }

      private int z_ ;
      /**
       * @return Whether the z field is set.
       */
      public boolean hasZ() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * @return The z.
       */
      public int getZ() {
        return z_;
      }
      /**
       * @param value The z to set.
       * @return This builder for chaining.
       */
      public Builder setZ(int value) {
        bitField0_ |= 0x00000004;
        z_ = value;
        onChanged();
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearZ() {
        bitField0_ = (bitField0_ & ~0x00000004);
        z_ = 0;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared instance with no field set; it is not initialized itself, because x, y and z are
     * required.
     */
    private static final com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec();
    }

    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Entry point for all parsing of this type: parsePartialFrom runs the parsing constructor, and
     * the library's parseFrom methods add the required-field check on top.
     */
    @Deprecated public static final Parser<SensorVec>
        PARSER = new AbstractParser<SensorVec>() {
      public SensorVec parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SensorVec(input, extensionRegistry);
      }
    };

    public static Parser<SensorVec> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<SensorVec> getParserForType() {
      return PARSER;
    }

    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view shared by HisDataSwim and its Builder, covering the timestamp and both SensorVec
   * lists with index, count, list and OrBuilder forms.
   */
  public interface HisDataSwimOrBuilder extends
      MessageOrBuilder {

    com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getAccGyroData(int index);

    int getAccGyroDataCount();

    java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getAccGyroDataList();

    com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getAccGyroDataOrBuilder(
        int index);

    java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
        getAccGyroDataOrBuilderList();

    com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getMagData(int index);

    int getMagDataCount();

    java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getMagDataList();

    com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getMagDataOrBuilder(
        int index);

    java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
        getMagDataOrBuilderList();

    com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime getTimeStamp();

    com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder getTimeStampOrBuilder();

    boolean hasTimeStamp();
  }

  /**
   * Immutable record of one required timestamp plus two ordered SensorVec lists, which are empty
   * by default and are present only when they have elements.
   */
  public  static final class HisDataSwim extends
      GeneratedMessageV3 implements
      HisDataSwimOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use HisDataSwim.newBuilder() to construct.
    private HisDataSwim(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private HisDataSwim() {
      // Both lists start as the shared immutable empty list; the parser replaces one with its own
      // list only when a matching element arrives.
      accGyroData_ = java.util.Collections.emptyList();
      magData_ = java.util.Collections.emptyList();
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: mutable_bitField0_ records which list has already been swapped for a
     * growable ArrayList during this parse, so that later elements append to it instead of
     * replacing it.
     */
    private HisDataSwim(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited nested message.
            case 10: {
              com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder subBuilder = null;
              // If the timestamp field appears a second time, the new one is merged into the
              // earlier value instead of replacing it.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = timeStamp_.toBuilder();
              }
              timeStamp_ = input.readMessage(com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(timeStamp_);
                timeStamp_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is (2 << 3) | 2; each occurrence adds one SensorVec, so elements keep their
            // wire order, and each one is parsed partially without a required-field check.
            case 18: {
              // The first element replaces the shared empty list with a new ArrayList; later
              // elements take the same branch only to add.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                accGyroData_ = new java.util.ArrayList<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec>();
                mutable_bitField0_ |= 0x00000002;
              }
              accGyroData_.add(
                  input.readMessage(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is (3 << 3) | 2, the magData elements, handled the same way as field 2 but
            // with bit 0x4.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                magData_ = new java.util.ArrayList<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec>();
                mutable_bitField0_ |= 0x00000004;
              }
              magData_.add(
                  input.readMessage(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Lists filled during this parse are wrapped unmodifiable, even after a failure, so the
        // getters can hand them out directly.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          accGyroData_ = java.util.Collections.unmodifiableList(accGyroData_);
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          magData_ = java.util.Collections.unmodifiableList(magData_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_HisDataSwim_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_HisDataSwim_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.class, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.Builder.class);
    }

    /**
     * Only bit 0x1 is used here, for timestamp presence; list fields carry no presence bit and
     * count as present only when non-empty.
     */
    private int bitField0_;
    public static final int TIME_STAMP_FIELD_NUMBER = 1;
    private com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime timeStamp_;
    /**
     * @return Whether the timeStamp field is set.
     */
    public boolean hasTimeStamp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * @return The timeStamp.
     */
    public com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime getTimeStamp() {
      // When unset, returns the DateTime default instance, so callers get an empty timestamp
      // rather than null and should use hasTimeStamp to tell the cases apart.
      return timeStamp_ == null ? com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.getDefaultInstance() : timeStamp_;
    }
    public com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder getTimeStampOrBuilder() {
      return timeStamp_ == null ? com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.getDefaultInstance() : timeStamp_;
    }

    public static final int ACC_GYRO_DATA_FIELD_NUMBER = 2;
    private java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> accGyroData_;
    /**
     * Returns the stored list itself; the parse path wraps it unmodifiable or leaves the shared
     * empty list in place.
     */
    public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getAccGyroDataList() {
      return accGyroData_;
    }
    public java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
        getAccGyroDataOrBuilderList() {
      return accGyroData_;
    }
    public int getAccGyroDataCount() {
      return accGyroData_.size();
    }
    /**
     * Delegates to List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getAccGyroData(int index) {
      return accGyroData_.get(index);
    }
    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getAccGyroDataOrBuilder(
        int index) {
      return accGyroData_.get(index);
    }

    public static final int MAG_DATA_FIELD_NUMBER = 3;
    private java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> magData_;
    public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getMagDataList() {
      return magData_;
    }
    public java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
        getMagDataOrBuilderList() {
      return magData_;
    }
    public int getMagDataCount() {
      return magData_.size();
    }
    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getMagData(int index) {
      return magData_.get(index);
    }
    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getMagDataOrBuilder(
        int index) {
      return magData_.get(index);
    }

    /**
     * Requires the timestamp to be present and initialized, and every element of both lists to
     * have x, y and z set; empty lists pass, so one accGyroData entry missing z makes the whole
     * message report false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasTimeStamp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getTimeStamp().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getAccGyroDataCount(); i++) {
        if (!getAccGyroData(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getMagDataCount(); i++) {
        if (!getMagData(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the timestamp, then each accGyroData element as its own field-2 record, then each
     * magData element as field 3, keeping list order; unknown fields come last.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getTimeStamp());
      }
      for (int i = 0; i < accGyroData_.size(); i++) {
        output.writeMessage(2, accGyroData_.get(i));
      }
      for (int i = 0; i < magData_.size(); i++) {
        output.writeMessage(3, magData_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts tag, length varint and body: a complete SensorVec body is 15
      // bytes, so each such element adds 1 + 1 + 15 = 17 bytes, or 34 for two accGyroData entries.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getTimeStamp());
      }
      for (int i = 0; i < accGyroData_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, accGyroData_.get(i));
      }
      for (int i = 0; i < magData_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(3, magData_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim)) {
        return super.equals(obj);
      }
      com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim other = (com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim) obj;

      // The timestamp is compared only when both sides have it; a presence mismatch alone makes
      // the messages unequal.
      if (hasTimeStamp() != other.hasTimeStamp()) return false;
      if (hasTimeStamp()) {
        if (!getTimeStamp()
            .equals(other.getTimeStamp())) return false;
      }
      // List.equals compares elements in order, so the same SensorVecs in a different order make
      // the messages unequal.
      if (!getAccGyroDataList()
          .equals(other.getAccGyroDataList())) return false;
      if (!getMagDataList()
          .equals(other.getMagDataList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasTimeStamp()) {
        hash = (37 * hash) + TIME_STAMP_FIELD_NUMBER;
        hash = (53 * hash) + getTimeStamp().hashCode();
      }
      // A list is folded into the hash only when it is non-empty, which matches equals treating
      // any two empty lists as equal.
      if (getAccGyroDataCount() > 0) {
        hash = (37 * hash) + ACC_GYRO_DATA_FIELD_NUMBER;
        hash = (53 * hash) + getAccGyroDataList().hashCode();
      }
      if (getMagDataCount() > 0) {
        hash = (37 * hash) + MAG_DATA_FIELD_NUMBER;
        hash = (53 * hash) + getMagDataList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parse overloads mirror those of SensorVec: all go through PARSER, and the parseFrom
     * forms also reject a message whose timestamp or any nested required field is missing.
     */
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, whose toBuilder returns a blank Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Only a non-default message needs copying into the new builder; the default one has nothing
      // to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Each of the three fields is held either directly (timeStamp_, accGyroData_, magData_) or
     * inside a nested field builder; once the field builder exists, the direct field is set to
     * null and every access goes through the field builder.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwimOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_HisDataSwim_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_HisDataSwim_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.class, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.Builder.class);
      }

      // Construct using com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library's alwaysUseFieldBuilders flag is on, all three fields move to field
        // builders straight away rather than on first nested-builder access.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getTimeStampFieldBuilder();
          getAccGyroDataFieldBuilder();
          getMagDataFieldBuilder();
        }
      }
      public Builder clear() {
        // Each field is reset in whichever form is active; resetting a list to the shared empty
        // list also drops the ownership bit, so the next add starts a fresh copy.
        super.clear();
        if (timeStampBuilder_ == null) {
          timeStamp_ = null;
        } else {
          timeStampBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (accGyroDataBuilder_ == null) {
          accGyroData_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          accGyroDataBuilder_.clear();
        }
        if (magDataBuilder_ == null) {
          magData_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          magDataBuilder_.clear();
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.internal_static_HisDataSwim_descriptor;
      }

      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim getDefaultInstanceForType() {
        return com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.getDefaultInstance();
      }

      /**
       * For example, a builder holding accGyroData but no timestamp throws here, because the
       * timestamp is required.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim build() {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Lists handed to the result are frozen first: wrapped unmodifiable with the ownership bit
       * cleared, so a later add on this builder copies before changing anything and the built
       * message stays as it was.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim buildPartial() {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim result = new com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only timestamp presence moves into the message's bits; the builder's 0x2 and 0x4 bits
        // track list ownership and mean nothing in the message.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (timeStampBuilder_ == null) {
          result.timeStamp_ = timeStamp_;
        } else {
          // In field-builder mode the nested DateTime is built here, which is where its own
          // required fields get checked.
          result.timeStamp_ = timeStampBuilder_.build();
        }
        if (accGyroDataBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            accGyroData_ = java.util.Collections.unmodifiableList(accGyroData_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.accGyroData_ = accGyroData_;
        } else {
          result.accGyroData_ = accGyroDataBuilder_.build();
        }
        if (magDataBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            magData_ = java.util.Collections.unmodifiableList(magData_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.magData_ = magData_;
        } else {
          result.magData_ = magDataBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // Another HisDataSwim takes the typed path; any other message type is merged reflectively
        // by the superclass.
        if (other instanceof com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim) {
          return mergeFrom((com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim.getDefaultInstance()) return this;
        // The timestamp is merged, not replaced, through mergeTimeStamp; lists are concatenated,
        // this builder's elements first and then other's.
        if (other.hasTimeStamp()) {
          mergeTimeStamp(other.getTimeStamp());
        }
        if (accGyroDataBuilder_ == null) {
          if (!other.accGyroData_.isEmpty()) {
            // When this builder's list is empty it takes other's list by reference and clears the
            // ownership bit, so nothing is copied until this builder next changes the list.
            if (accGyroData_.isEmpty()) {
              accGyroData_ = other.accGyroData_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureAccGyroDataIsMutable();
              accGyroData_.addAll(other.accGyroData_);
            }
            onChanged();
          }
        } else {
          if (!other.accGyroData_.isEmpty()) {
            // An empty field builder is discarded in favour of taking other's list directly; a new
            // field builder is created only if the library flag demands one.
            if (accGyroDataBuilder_.isEmpty()) {
              accGyroDataBuilder_.dispose();
              accGyroDataBuilder_ = null;
              accGyroData_ = other.accGyroData_;
              bitField0_ = (bitField0_ & ~0x00000002);
              accGyroDataBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getAccGyroDataFieldBuilder() : null;
            } else {
              // A non-empty field builder keeps its own elements and appends copies of other's
              // after them.
              accGyroDataBuilder_.addAllMessages(other.accGyroData_);
            }
          }
        }
        if (magDataBuilder_ == null) {
          if (!other.magData_.isEmpty()) {
            if (magData_.isEmpty()) {
              magData_ = other.magData_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureMagDataIsMutable();
              magData_.addAll(other.magData_);
            }
            onChanged();
          }
        } else {
          if (!other.magData_.isEmpty()) {
            if (magDataBuilder_.isEmpty()) {
              magDataBuilder_.dispose();
              magDataBuilder_ = null;
              magData_ = other.magData_;
              bitField0_ = (bitField0_ & ~0x00000004);
              magDataBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getMagDataFieldBuilder() : null;
            } else {
              magDataBuilder_.addAllMessages(other.magData_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same requirements as the message's isInitialized, checked live on every call because the
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasTimeStamp()) {
          return false;
        }
        if (!getTimeStamp().isInitialized()) {
          return false;
        }
        for (int i = 0; i < getAccGyroDataCount(); i++) {
          if (!getAccGyroData(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getMagDataCount(); i++) {
          if (!getMagData(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim parsedMessage = null;
        try {
          // Parses without the required-field check; on malformed input the part already read is
          // still merged before the I/O cause is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 marks the timestamp as set; bits 0x2 and 0x4 mean that accGyroData_ or magData_ is
       * a private ArrayList this builder may change in place.
       */
      private int bitField0_;

      /**
       * Holds the timestamp only while timeStampBuilder_ is null; otherwise the field builder
       * holds it.
       */
      private com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime timeStamp_ = null;
      private SingleFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder> timeStampBuilder_;
      /**
       * @return Whether the timeStamp field is set.
       */
      public boolean hasTimeStamp() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * @return The timeStamp.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime getTimeStamp() {
        // Returns the DateTime default instance rather than null when no timestamp has been set.
        if (timeStampBuilder_ == null) {
          return timeStamp_ == null ? com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.getDefaultInstance() : timeStamp_;
        } else {
          return timeStampBuilder_.getMessage();
        }
      }
      public Builder setTimeStamp(com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime value) {
        if (timeStampBuilder_ == null) {
          // Rejects null in direct mode; presence is marked whichever mode is active.
          if (value == null) {
            throw new NullPointerException();
          }
          timeStamp_ = value;
          onChanged();
        } else {
          timeStampBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setTimeStamp(
          com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder builderForValue) {
        if (timeStampBuilder_ == null) {
          // The value is built at the moment of the call, so later changes to builderForValue do
          // not reach this builder.
          timeStamp_ = builderForValue.build();
          onChanged();
        } else {
          timeStampBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeTimeStamp(com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime value) {
        if (timeStampBuilder_ == null) {
          // If a non-default timestamp is already set, value's set fields are merged over a copy
          // of it; otherwise value replaces it outright.
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              timeStamp_ != null &&
              timeStamp_ != com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.getDefaultInstance()) {
            timeStamp_ =
              com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.newBuilder(timeStamp_).mergeFrom(value).buildPartial();
          } else {
            timeStamp_ = value;
          }
          onChanged();
        } else {
          // In field-builder mode the field builder performs the merge, keeping any nested builder
          // the caller already holds linked to it.
          timeStampBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clears the value in whichever form is active and drops the presence bit, so getTimeStamp
       * returns the default instance again.
       */
      public Builder clearTimeStamp() {
        if (timeStampBuilder_ == null) {
          timeStamp_ = null;
          onChanged();
        } else {
          timeStampBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks the timestamp present before handing out the nested builder, so hasTimeStamp is true
       * even if the caller never sets anything on it, and build() then checks that nested
       * DateTime.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder getTimeStampBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getTimeStampFieldBuilder().getBuilder();
      }
      /**
       * Gives a live view in field-builder mode and otherwise the stored value or the default
       * instance.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder getTimeStampOrBuilder() {
        if (timeStampBuilder_ != null) {
          return timeStampBuilder_.getMessageOrBuilder();
        } else {
          return timeStamp_ == null ?
              com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.getDefaultInstance() : timeStamp_;
        }
      }
      private SingleFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder>
          getTimeStampFieldBuilder() {
        // Created on first request from the current value; timeStamp_ is set to null afterwards so
        // the timestamp is never held in two places.
        if (timeStampBuilder_ == null) {
          timeStampBuilder_ = new SingleFieldBuilderV3<
              com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTime.Builder, com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.DateTimeOrBuilder>(
                  getTimeStamp(),
                  getParentForChildren(),
                  isClean());
          timeStamp_ = null;
        }
        return timeStampBuilder_;
      }

      /**
       * Starts as the shared empty list, which this builder does not own and must copy before
       * changing.
       */
      private java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> accGyroData_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: for example, after mergeFrom takes another message's 3-element list, the
       * first addAccGyroData copies those 3 into a new ArrayList and adds to that copy, leaving
       * the other message untouched.
       */
      private void ensureAccGyroDataIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          accGyroData_ = new java.util.ArrayList<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec>(accGyroData_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Stays null until a nested element builder is requested or the library flag forces one;
       * from then on it owns the elements.
       */
      private RepeatedFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder> accGyroDataBuilder_;

      /**
       * Returns a read-only view, so callers must use the builder's methods to change the list.
       */
      public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getAccGyroDataList() {
        if (accGyroDataBuilder_ == null) {
          return java.util.Collections.unmodifiableList(accGyroData_);
        } else {
          return accGyroDataBuilder_.getMessageList();
        }
      }
      public int getAccGyroDataCount() {
        if (accGyroDataBuilder_ == null) {
          return accGyroData_.size();
        } else {
          return accGyroDataBuilder_.getCount();
        }
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getAccGyroData(int index) {
        if (accGyroDataBuilder_ == null) {
          return accGyroData_.get(index);
        } else {
          return accGyroDataBuilder_.getMessage(index);
        }
      }
      /**
       * The index must name an existing element; List.set throws IndexOutOfBoundsException
       * otherwise.
       */
      public Builder setAccGyroData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (accGyroDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAccGyroDataIsMutable();
          accGyroData_.set(index, value);
          onChanged();
        } else {
          accGyroDataBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * The element is built from builderForValue at call time, so later edits to that builder do
       * not show up in this list.
       */
      public Builder setAccGyroData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (accGyroDataBuilder_ == null) {
          ensureAccGyroDataIsMutable();
          accGyroData_.set(index, builderForValue.build());
          onChanged();
        } else {
          accGyroDataBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Null is rejected before the copy is made, so a failed add leaves the list unchanged.
       */
      public Builder addAccGyroData(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (accGyroDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAccGyroDataIsMutable();
          accGyroData_.add(value);
          onChanged();
        } else {
          accGyroDataBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later elements up by one; an index from 0 to the current count
       * is accepted.
       */
      public Builder addAccGyroData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (accGyroDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAccGyroDataIsMutable();
          accGyroData_.add(index, value);
          onChanged();
        } else {
          accGyroDataBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addAccGyroData(
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (accGyroDataBuilder_ == null) {
          ensureAccGyroDataIsMutable();
          accGyroData_.add(builderForValue.build());
          onChanged();
        } else {
          accGyroDataBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addAccGyroData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (accGyroDataBuilder_ == null) {
          ensureAccGyroDataIsMutable();
          accGyroData_.add(index, builderForValue.build());
          onChanged();
        } else {
          accGyroDataBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * AbstractMessageLite.Builder.addAll checks the incoming elements for null while appending
       * them in iteration order.
       */
      public Builder addAllAccGyroData(
          Iterable<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> values) {
        if (accGyroDataBuilder_ == null) {
          ensureAccGyroDataIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, accGyroData_);
          onChanged();
        } else {
          accGyroDataBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list and clears the ownership bit instead of emptying the
       * old list, which a built message may still share.
       */
      public Builder clearAccGyroData() {
        if (accGyroDataBuilder_ == null) {
          accGyroData_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          accGyroDataBuilder_.clear();
        }
        return this;
      }
      /**
       * Copies first if needed, so removing an element never changes a list that a built message
       * holds.
       */
      public Builder removeAccGyroData(int index) {
        if (accGyroDataBuilder_ == null) {
          ensureAccGyroDataIsMutable();
          accGyroData_.remove(index);
          onChanged();
        } else {
          accGyroDataBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Moves this list into field-builder mode, if it is not there already, and returns a live
       * builder for the element at index.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder getAccGyroDataBuilder(
          int index) {
        return getAccGyroDataFieldBuilder().getBuilder(index);
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getAccGyroDataOrBuilder(
          int index) {
        if (accGyroDataBuilder_ == null) {
          return accGyroData_.get(index);  } else {
          return accGyroDataBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
           getAccGyroDataOrBuilderList() {
        if (accGyroDataBuilder_ != null) {
          return accGyroDataBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(accGyroData_);
        }
      }
      /**
       * Appends a builder for an empty SensorVec; build() fails until that element has x, y and z
       * set.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder addAccGyroDataBuilder() {
        return getAccGyroDataFieldBuilder().addBuilder(
            com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance());
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder addAccGyroDataBuilder(
          int index) {
        return getAccGyroDataFieldBuilder().addBuilder(
            index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance());
      }
      public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder>
           getAccGyroDataBuilderList() {
        return getAccGyroDataFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder> 
          getAccGyroDataFieldBuilder() {
        // The ownership bit is passed to the field builder so that it copies a list it does not
        // own before changing it; accGyroData_ is then set to null, leaving the field builder as
        // its only holder.
        if (accGyroDataBuilder_ == null) {
          accGyroDataBuilder_ = new RepeatedFieldBuilderV3<
              com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>(
                  accGyroData_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          accGyroData_ = null;
        }
        return accGyroDataBuilder_;
      }

      /**
       * Mirrors accGyroData_ with ownership bit 0x4 and the same copy-on-write rule.
       */
      private java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> magData_ =
        java.util.Collections.emptyList();
      /**
       * Same copy-on-write step as ensureAccGyroDataIsMutable, keyed to bit 0x4.
       */
      private void ensureMagDataIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          magData_ = new java.util.ArrayList<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec>(magData_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Null until nested element builders are requested or forced; it then owns the magData
       * elements.
       */
      private RepeatedFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder> magDataBuilder_;

      public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> getMagDataList() {
        if (magDataBuilder_ == null) {
          return java.util.Collections.unmodifiableList(magData_);
        } else {
          return magDataBuilder_.getMessageList();
        }
      }
      public int getMagDataCount() {
        if (magDataBuilder_ == null) {
          return magData_.size();
        } else {
          return magDataBuilder_.getCount();
        }
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec getMagData(int index) {
        if (magDataBuilder_ == null) {
          return magData_.get(index);
        } else {
          return magDataBuilder_.getMessage(index);
        }
      }
      /**
       * All magData accessors and mutators follow the accGyroData versions, with their own list,
       * field builder and bit.
       */
      public Builder setMagData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (magDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMagDataIsMutable();
          magData_.set(index, value);
          onChanged();
        } else {
          magDataBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setMagData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (magDataBuilder_ == null) {
          ensureMagDataIsMutable();
          magData_.set(index, builderForValue.build());
          onChanged();
        } else {
          magDataBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addMagData(com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (magDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMagDataIsMutable();
          magData_.add(value);
          onChanged();
        } else {
          magDataBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addMagData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec value) {
        if (magDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMagDataIsMutable();
          magData_.add(index, value);
          onChanged();
        } else {
          magDataBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addMagData(
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (magDataBuilder_ == null) {
          ensureMagDataIsMutable();
          magData_.add(builderForValue.build());
          onChanged();
        } else {
          magDataBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addMagData(
          int index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder builderForValue) {
        if (magDataBuilder_ == null) {
          ensureMagDataIsMutable();
          magData_.add(index, builderForValue.build());
          onChanged();
        } else {
          magDataBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends in iteration order after the null check in AbstractMessageLite.Builder.addAll.
       */
      public Builder addAllMagData(
          Iterable<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec> values) {
        if (magDataBuilder_ == null) {
          ensureMagDataIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, magData_);
          onChanged();
        } else {
          magDataBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Swaps in the shared empty list rather than emptying the old one, which a built message may
       * still hold.
       */
      public Builder clearMagData() {
        if (magDataBuilder_ == null) {
          magData_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          magDataBuilder_.clear();
        }
        return this;
      }
      public Builder removeMagData(int index) {
        if (magDataBuilder_ == null) {
          ensureMagDataIsMutable();
          magData_.remove(index);
          onChanged();
        } else {
          magDataBuilder_.remove(index);
        }
        return this;
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder getMagDataBuilder(
          int index) {
        return getMagDataFieldBuilder().getBuilder(index);
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder getMagDataOrBuilder(
          int index) {
        if (magDataBuilder_ == null) {
          return magData_.get(index);  } else {
          return magDataBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>
           getMagDataOrBuilderList() {
        if (magDataBuilder_ != null) {
          return magDataBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(magData_);
        }
      }
      /**
       * Appends a builder for an empty SensorVec, which must get x, y and z before build()
       * succeeds.
       */
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder addMagDataBuilder() {
        return getMagDataFieldBuilder().addBuilder(
            com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance());
      }
      public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder addMagDataBuilder(
          int index) {
        return getMagDataFieldBuilder().addBuilder(
            index, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.getDefaultInstance());
      }
      public java.util.List<com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder>
           getMagDataBuilderList() {
        return getMagDataFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder> 
          getMagDataFieldBuilder() {
        // Created on first request from the current list and its ownership bit; magData_ is then
        // set to null.
        if (magDataBuilder_ == null) {
          magDataBuilder_ = new RepeatedFieldBuilderV3<
              com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVec.Builder, com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.SensorVecOrBuilder>(
                  magData_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          magData_ = null;
        }
        return magDataBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared instance with no timestamp and empty lists; it is not initialized, because the
     * timestamp is required.
     */
    private static final com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim();
    }

    public static com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parsing entry point for this type; parsePartialFrom runs the parsing constructor, which also
     * drives SensorVec.PARSER and DateTime.PARSER for the nested fields.
     */
    @Deprecated public static final Parser<HisDataSwim>
        PARSER = new AbstractParser<HisDataSwim>() {
      public HisDataSwim parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new HisDataSwim(input, extensionRegistry);
      }
    };

    public static Parser<HisDataSwim> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<HisDataSwim> getParserForType() {
      return PARSER;
    }

    public com.melsavia.blemidautumn.bluetooth.proto.HisSwimData.HisDataSwim getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * These four are assigned once in the static block below and are read by every getDescriptor and
   * internalGetFieldAccessorTable of both message classes.
   */
  private static final Descriptors.Descriptor
    internal_static_SensorVec_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SensorVec_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_HisDataSwim_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_HisDataSwim_fieldAccessorTable;

  /**
   * Returns the file descriptor stored by the assigner during static initialization.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {""};
    // The built file descriptor is handed back through the assigner.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // The library calls this with the built file descriptor; storing it here is what makes
          // getDescriptor work, and returning null means no extensions need registering.
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // RealtimeData's descriptor is passed as a dependency because HisDataSwim's timestamp field
    // has the DateTime type defined there.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.getDescriptor(),
        }, assigner);
    // Message types come back in declaration order, so index 0 is SensorVec and index 1 is
    // HisDataSwim; this lookup needs the assigner to have run already.
    internal_static_SensorVec_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Pairs the SensorVec descriptor with the accessor table that internalGetFieldAccessorTable
    // later binds to the message and builder classes.
    internal_static_SensorVec_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_SensorVec_descriptor,
        new String[] { "", "", "", });
    internal_static_HisDataSwim_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Same pairing for HisDataSwim, completed the same way on first reflective use.
    internal_static_HisDataSwim_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_HisDataSwim_descriptor,
        new String[] { "", "", "", });
    com.melsavia.blemidautumn.bluetooth.proto.RealtimeData.getDescriptor();
  }

}

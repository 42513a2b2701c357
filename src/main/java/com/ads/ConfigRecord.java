/*
 * Holds sixteen optional settings, fifteen strings and one enabled flag, and moves them between
 * memory and two encodings. read and write stream them through a Protocol as tagged fields keyed
 * by the numeric ids below. readJson and writeJson use a JSONObject keyed by each
 * FieldDescriptor's getName(). For strings, null means absent: the hasX methods test for null,
 * both encoders leave null fields out, and isEqualTo treats two nulls as a match. The enabled flag
 * has no absent state, so both encoders always emit it.
 */
package com.ads;

import org.json.JSONObject;

/**
 * Instances start with every string null and enabled false, because no constructor is declared and
 * the fields have no initialisers.
 */
public class ConfigRecord implements SerializableStruct {

    /**
     * Each string field stays null until read, readJson or a caller sets it; null is the only
     * absent state, so an empty string counts as present.
     */
    private String name;
    private String url;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String thumbUrl;
    private String category;
    private String author;
    private String version;
    /**
     * Primitive flag, false by default; unlike the strings it cannot be absent, which is why write
     * and writeJson emit it unconditionally.
     */
    private boolean enabled;
    private String remark;
    private String notes;
    private String tag;
    private String extra;
    private String label;
    private String summary;

    /**
     * Wire ids 1 to 16 follow declaration order; read's switch and the descriptors below both use
     * them, so renumbering one changes which stream field it reads and writes.
     */
    private static final short __NAMEFIELD_ID = 1;
    private static final short __URLFIELD_ID = 2;
    private static final short __DESCRIPTIONFIELD_ID = 3;
    private static final short __ICONURLFIELD_ID = 4;
    private static final short __IMAGEURLFIELD_ID = 5;
    private static final short __THUMBURLFIELD_ID = 6;
    private static final short __CATEGORYFIELD_ID = 7;
    private static final short __AUTHORFIELD_ID = 8;
    private static final short __VERSIONFIELD_ID = 9;
    private static final short __ENABLEDFIELD_ID = 10;
    private static final short __REMARKFIELD_ID = 11;
    private static final short __NOTESFIELD_ID = 12;
    private static final short __TAGFIELD_ID = 13;
    private static final short __EXTRAFIELD_ID = 14;
    private static final short __LABELFIELD_ID = 15;
    private static final short __SUMMARYFIELD_ID = 16;
    /**
     * One slot, index 0, records whether enabled has been decoded from a stream or from JSON;
     * markEnabledSet is its only writer here.
     */
    private boolean[] presentFlags = new boolean[1];

    /**
     * Each descriptor pairs a fixed hex name string with a type code, a field id and the shared
     * CryptoConfig. Code 11 is the type read() requires before calling readString, write() hands
     * the descriptor to writeFieldBegin, and the JSON methods use its getName() as the key.
     */
    public static final FieldDescriptor KEY_NAME = new FieldDescriptor("8F71DD2C60AA4A73368C358858721FDB", (byte) 11, __NAMEFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_URL = new FieldDescriptor("7368C098514B02E4B0CBFE61FBD5CAD5", (byte) 11, __URLFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_DESCRIPTION = new FieldDescriptor("01062A62BA3B190F17F3FD8E7F634008", (byte) 11, __DESCRIPTIONFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_ICON_URL = new FieldDescriptor("8F22A76C72711ED140C4EEA868806F66", (byte) 11, __ICONURLFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_IMAGE_URL = new FieldDescriptor("EDD7D91A0A32BB35100F4B5EA5B57131", (byte) 11, __IMAGEURLFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_THUMB_URL = new FieldDescriptor("D476FBDA8D68F4BD72FDA653DAA351A7", (byte) 11, __THUMBURLFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_CATEGORY = new FieldDescriptor("C58B4D3723E04F8FE492158006A25A6D", (byte) 11, __CATEGORYFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_AUTHOR = new FieldDescriptor("15031DFBB4483F276B1606878FBAA491", (byte) 11, __AUTHORFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_VERSION = new FieldDescriptor("6830C1AEA67FB04D738BC55FB5A6534D", (byte) 11, __VERSIONFIELD_ID, CryptoConfig.getInstance());
    /**
     * Type code 2 is the one read() accepts for the boolean enabled field before calling readBool.
     */
    public static final FieldDescriptor KEY_ENABLED = new FieldDescriptor("30E3132FA6DB534011C23576AD8257D5", (byte) 2, __ENABLEDFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_REMARK = new FieldDescriptor("B9D6B1870C194DC41B291759E51F4919", (byte) 11, __REMARKFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_NOTES = new FieldDescriptor("053F87C21668858D8A0B8D555E7059E9", (byte) 11, __NOTESFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_TAG = new FieldDescriptor("AB5416A0F48B91B4B09C182F93648E61", (byte) 11, __TAGFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_EXTRA = new FieldDescriptor("9B3E4C49CE29307C7F01746E5B78ECB3", (byte) 11, __EXTRAFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_LABEL = new FieldDescriptor("48A8248858476DD40EF0959AD0DBD2F1", (byte) 11, __LABELFIELD_ID, CryptoConfig.getInstance());
    public static final FieldDescriptor KEY_SUMMARY = new FieldDescriptor("1CB7D63DE0A6A832AF115854EFA7FCFB", (byte) 11, __SUMMARYFIELD_ID, CryptoConfig.getInstance());

    /**
     * Getters return the stored reference as is, so null means the field was never set.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Presence is plain non-null: hasName() is true even for an empty string, and isEqualTo uses
     * this same test to pair up fields.
     */
    public boolean hasName() {
        return this.name != null;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean hasUrl() {
        return this.url != null;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public boolean hasIconUrl() {
        return this.iconUrl != null;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public boolean hasImageUrl() {
        return this.imageUrl != null;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public boolean hasThumbUrl() {
        return this.thumbUrl != null;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public String getAuthor() {
        return this.author;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean hasVersion() {
        return this.version != null;
    }

    /**
     * Returns false both when the flag was decoded as false and when it was never decoded;
     * presentFlags[0] tells the two apart.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Only writes the presence slot; the decoders assign enabled itself first and then call this
     * with true.
     */
    public void markEnabledSet(boolean b) {
        this.presentFlags[0] = b;
    }

    public String getRemark() {
        return this.remark;
    }

    public boolean hasRemark() {
        return this.remark != null;
    }

    public String getNotes() {
        return this.notes;
    }

    public boolean hasNotes() {
        return this.notes != null;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public String getExtra() {
        return this.extra;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Summary presence follows the same non-null rule as the other strings.
     */
    public boolean hasSummary() {
        return this.summary != null;
    }

    /**
     * A null or a non-ConfigRecord yields false before the cast is reached; otherwise the
     * field-by-field comparison decides.
     */
    @Override
    public boolean equals(Object _that) {
        return !(_that == null || !(_that instanceof ConfigRecord)) && isEqualTo((ConfigRecord) _that);
    }

    /**
     * Compares the sixteen fields in id order and returns false at the first mismatch; a null
     * argument yields false. For each string, two absent values match, two present values match
     * only if equal, and one present with one absent never matches: name "a" against null gives
     * false, while null against null moves on to url.
     */
    public boolean isEqualTo(ConfigRecord _that) {
        if (_that != null) {
            {
                // lhsSet and rhsSet record presence on each side; the satisfied flag starts false,
                // so it can pass only when both are absent or both are present and equal.
                boolean lhsSet = this.hasName();
                boolean rhsSet = _that.hasName();
                boolean _name_satisfied = false;

                // At least one side is set; a match needs both set, so a single set side leaves
                // the flag false.
                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        // Reached only when both names are non-null, so calling equals on
                        // this.name cannot hit a null.
                        if (this.name.equals(_that.name))
                            _name_satisfied = true;
                    }
                } else {
                    // Neither side set counts as equal.
                    _name_satisfied = true;
                }

                // The early return leaves later fields unchecked once one differs.
                if (!_name_satisfied)
                    return false;
            }

            {
                // The same presence-then-equality block repeats for every string field below, each
                // in its own braces so the local names can be reused.
                boolean lhsSet = this.hasUrl();
                boolean rhsSet = _that.hasUrl();
                boolean _url_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.url.equals(_that.url))
                            _url_satisfied = true;
                    }
                } else {
                    _url_satisfied = true;
                }

                if (!_url_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasDescription();
                boolean rhsSet = _that.hasDescription();
                boolean _description_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.description.equals(_that.description))
                            _description_satisfied = true;
                    }
                } else {
                    _description_satisfied = true;
                }

                if (!_description_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasIconUrl();
                boolean rhsSet = _that.hasIconUrl();
                boolean _iconUrl_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.iconUrl.equals(_that.iconUrl))
                            _iconUrl_satisfied = true;
                    }
                } else {
                    _iconUrl_satisfied = true;
                }

                if (!_iconUrl_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasImageUrl();
                boolean rhsSet = _that.hasImageUrl();
                boolean _imageUrl_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.imageUrl.equals(_that.imageUrl))
                            _imageUrl_satisfied = true;
                    }
                } else {
                    _imageUrl_satisfied = true;
                }

                if (!_imageUrl_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasThumbUrl();
                boolean rhsSet = _that.hasThumbUrl();
                boolean _thumbUrl_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.thumbUrl.equals(_that.thumbUrl))
                            _thumbUrl_satisfied = true;
                    }
                } else {
                    _thumbUrl_satisfied = true;
                }

                if (!_thumbUrl_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasCategory();
                boolean rhsSet = _that.hasCategory();
                boolean _category_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.category.equals(_that.category))
                            _category_satisfied = true;
                    }
                } else {
                    _category_satisfied = true;
                }

                if (!_category_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasAuthor();
                boolean rhsSet = _that.hasAuthor();
                boolean _author_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.author.equals(_that.author))
                            _author_satisfied = true;
                    }
                } else {
                    _author_satisfied = true;
                }

                if (!_author_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasVersion();
                boolean rhsSet = _that.hasVersion();
                boolean _version_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.version.equals(_that.version))
                            _version_satisfied = true;
                    }
                } else {
                    _version_satisfied = true;
                }

                if (!_version_satisfied)
                    return false;
            }

            // enabled is compared by value alone and presentFlags is not consulted, so a record
            // that decoded false equals one that never decoded the flag.
            if (!(this.enabled == _that.enabled))
                return false;

            {
                boolean lhsSet = this.hasRemark();
                boolean rhsSet = _that.hasRemark();
                boolean _remark_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.remark.equals(_that.remark))
                            _remark_satisfied = true;
                    }
                } else {
                    _remark_satisfied = true;
                }

                if (!_remark_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasNotes();
                boolean rhsSet = _that.hasNotes();
                boolean _notes_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.notes.equals(_that.notes))
                            _notes_satisfied = true;
                    }
                } else {
                    _notes_satisfied = true;
                }

                if (!_notes_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasTag();
                boolean rhsSet = _that.hasTag();
                boolean _tag_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.tag.equals(_that.tag))
                            _tag_satisfied = true;
                    }
                } else {
                    _tag_satisfied = true;
                }

                if (!_tag_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasExtra();
                boolean rhsSet = _that.hasExtra();
                boolean _extra_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.extra.equals(_that.extra))
                            _extra_satisfied = true;
                    }
                } else {
                    _extra_satisfied = true;
                }

                if (!_extra_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasLabel();
                boolean rhsSet = _that.hasLabel();
                boolean _label_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.label.equals(_that.label))
                            _label_satisfied = true;
                    }
                } else {
                    _label_satisfied = true;
                }

                if (!_label_satisfied)
                    return false;
            }

            {
                boolean lhsSet = this.hasSummary();
                boolean rhsSet = _that.hasSummary();
                boolean _summary_satisfied = false;

                if (lhsSet || rhsSet) {
                    if (lhsSet && rhsSet) {
                        if (this.summary.equals(_that.summary))
                            _summary_satisfied = true;
                    }
                } else {
                    _summary_satisfied = true;
                }

                if (!_summary_satisfied)
                    return false;
            }

            // Every field matched.
            return true;
        }

        // Reached only for a null argument.
        return false;
    }

    /**
     * Returns the same constant for every record, which keeps equal records with equal hashes
     * whatever isEqualTo compares, but places all records in one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Empty body, so the reset() calls in read, write, readJson and writeJson change no state;
     * fields absent from new input keep their earlier values.
     */
    public void reset() {
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDescriptor field;
        iprot.readStructBegin();

        while (true) {
            // Each iteration reads one field header; its type and id drive the checks below.
            field = iprot.readFieldBegin();
            // Type 0 ends the field list; apart from an exception thrown by the protocol, this is
            // the loop's only exit.
            if (field.type == 0) {
                break;
            }
            // Example: id 2 with type 11 sets url; id 2 with type 8 is skipped and url is left
            // unchanged; id 99 falls to the default branch.
            switch (field.id) {
                case __NAMEFIELD_ID:
                    if (field.type == 11) {
                        this.name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __URLFIELD_ID:
                    if (field.type == 11) {
                        this.url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __DESCRIPTIONFIELD_ID:
                    if (field.type == 11) {
                        this.description = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __ICONURLFIELD_ID:
                    if (field.type == 11) {
                        this.iconUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __IMAGEURLFIELD_ID:
                    if (field.type == 11) {
                        this.imageUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __THUMBURLFIELD_ID:
                    if (field.type == 11) {
                        this.thumbUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __CATEGORYFIELD_ID:
                    if (field.type == 11) {
                        this.category = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __AUTHORFIELD_ID:
                    if (field.type == 11) {
                        this.author = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __VERSIONFIELD_ID:
                    if (field.type == 11) {
                        this.version = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __ENABLEDFIELD_ID:
                    // After readBool stores the value, markEnabledSet(true) records that the flag
                    // came from the input.
                    if (field.type == 2) {
                        this.enabled = iprot.readBool();
                        this.markEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __REMARKFIELD_ID:
                    if (field.type == 11) {
                        this.remark = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __NOTESFIELD_ID:
                    if (field.type == 11) {
                        this.notes = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __TAGFIELD_ID:
                    if (field.type == 11) {
                        this.tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __EXTRAFIELD_ID:
                    if (field.type == 11) {
                        this.extra = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __LABELFIELD_ID:
                    if (field.type == 11) {
                        this.label = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case __SUMMARYFIELD_ID:
                    if (field.type == 11) {
                        this.summary = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are handed to ProtocolUtil.skip with their type instead of being
                // read into a field.
                default:
                    ProtocolUtil.skip(iprot, field.type);
            }
            // Each field, stored or skipped, is closed before the next header is read.
            iprot.readFieldEnd();
        }
        // Closes the struct after the stop header; reset() then runs last.
        iprot.readStructEnd();

        reset();
    }

    /**
     * Shared descriptor passed to writeStructBegin by every write() call.
     */
    private static final StructDescriptor EMPTY_TAG = new StructDescriptor("");

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        reset();
        oprot.writeStructBegin(EMPTY_TAG);
        // Null strings are left out entirely rather than written as empty values.
        if (this.name != null) {
            oprot.writeFieldBegin(KEY_NAME);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (this.url != null) {
            oprot.writeFieldBegin(KEY_URL);
            oprot.writeString(url);
            oprot.writeFieldEnd();
        }
        if (this.description != null) {
            oprot.writeFieldBegin(KEY_DESCRIPTION);
            oprot.writeString(description);
            oprot.writeFieldEnd();
        }
        if (this.iconUrl != null) {
            oprot.writeFieldBegin(KEY_ICON_URL);
            oprot.writeString(iconUrl);
            oprot.writeFieldEnd();
        }
        if (this.imageUrl != null) {
            oprot.writeFieldBegin(KEY_IMAGE_URL);
            oprot.writeString(imageUrl);
            oprot.writeFieldEnd();
        }
        if (this.thumbUrl != null) {
            oprot.writeFieldBegin(KEY_THUMB_URL);
            oprot.writeString(thumbUrl);
            oprot.writeFieldEnd();
        }
        if (this.category != null) {
            oprot.writeFieldBegin(KEY_CATEGORY);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }
        if (this.author != null) {
            oprot.writeFieldBegin(KEY_AUTHOR);
            oprot.writeString(author);
            oprot.writeFieldEnd();
        }
        if (this.version != null) {
            oprot.writeFieldBegin(KEY_VERSION);
            oprot.writeString(version);
            oprot.writeFieldEnd();
        }
        // Written even when enabled was never set, since a primitive has no absent state; a reader
        // of such output receives false.
        oprot.writeFieldBegin(KEY_ENABLED);
        oprot.writeBool(enabled);
        oprot.writeFieldEnd();
        if (this.remark != null) {
            oprot.writeFieldBegin(KEY_REMARK);
            oprot.writeString(remark);
            oprot.writeFieldEnd();
        }
        if (this.notes != null) {
            oprot.writeFieldBegin(KEY_NOTES);
            oprot.writeString(notes);
            oprot.writeFieldEnd();
        }
        if (this.tag != null) {
            oprot.writeFieldBegin(KEY_TAG);
            oprot.writeString(tag);
            oprot.writeFieldEnd();
        }
        if (this.extra != null) {
            oprot.writeFieldBegin(KEY_EXTRA);
            oprot.writeString(extra);
            oprot.writeFieldEnd();
        }
        if (this.label != null) {
            oprot.writeFieldBegin(KEY_LABEL);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }
        if (this.summary != null) {
            oprot.writeFieldBegin(KEY_SUMMARY);
            oprot.writeString(summary);
            oprot.writeFieldEnd();
        }
        // Terminates the field list so a reader knows no further fields follow.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject jsonObject) throws ProtocolException {
        reset();
        try {
            // has() guards each copy so that a missing key keeps the existing value instead of
            // getting the empty default optString returns for missing keys.
            if (jsonObject.has(KEY_NAME.getName())) {
                this.name = jsonObject.optString(KEY_NAME.getName());
            }
            if (jsonObject.has(KEY_URL.getName())) {
                this.url = jsonObject.optString(KEY_URL.getName());
            }
            if (jsonObject.has(KEY_DESCRIPTION.getName())) {
                this.description = jsonObject.optString(KEY_DESCRIPTION.getName());
            }
            if (jsonObject.has(KEY_ICON_URL.getName())) {
                this.iconUrl = jsonObject.optString(KEY_ICON_URL.getName());
            }
            if (jsonObject.has(KEY_IMAGE_URL.getName())) {
                this.imageUrl = jsonObject.optString(KEY_IMAGE_URL.getName());
            }
            if (jsonObject.has(KEY_THUMB_URL.getName())) {
                this.thumbUrl = jsonObject.optString(KEY_THUMB_URL.getName());
            }
            if (jsonObject.has(KEY_CATEGORY.getName())) {
                this.category = jsonObject.optString(KEY_CATEGORY.getName());
            }
            if (jsonObject.has(KEY_AUTHOR.getName())) {
                this.author = jsonObject.optString(KEY_AUTHOR.getName());
            }
            if (jsonObject.has(KEY_VERSION.getName())) {
                this.version = jsonObject.optString(KEY_VERSION.getName());
            }
            if (jsonObject.has(KEY_ENABLED.getName())) {
                this.enabled = jsonObject.optBoolean(KEY_ENABLED.getName());
                // Presence is recorded only when the JSON carried the enabled key.
                this.markEnabledSet(true);
            }
            if (jsonObject.has(KEY_REMARK.getName())) {
                this.remark = jsonObject.optString(KEY_REMARK.getName());
            }
            if (jsonObject.has(KEY_NOTES.getName())) {
                this.notes = jsonObject.optString(KEY_NOTES.getName());
            }
            if (jsonObject.has(KEY_TAG.getName())) {
                this.tag = jsonObject.optString(KEY_TAG.getName());
            }
            if (jsonObject.has(KEY_EXTRA.getName())) {
                this.extra = jsonObject.optString(KEY_EXTRA.getName());
            }
            if (jsonObject.has(KEY_LABEL.getName())) {
                this.label = jsonObject.optString(KEY_LABEL.getName());
            }
            if (jsonObject.has(KEY_SUMMARY.getName())) {
                this.summary = jsonObject.optString(KEY_SUMMARY.getName());
            }
        } catch (Exception e) {
            // Any failure is rethrown as ProtocolException, so callers see one exception type from
            // both JSON methods.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeJson(JSONObject jsonObject) throws ProtocolException {
        reset();
        try {
            if (this.name != null) {
                jsonObject.put(KEY_NAME.getName(), this.name);
            }
            if (this.url != null) {
                jsonObject.put(KEY_URL.getName(), this.url);
            }
            if (this.description != null) {
                jsonObject.put(KEY_DESCRIPTION.getName(), this.description);
            }
            if (this.iconUrl != null) {
                jsonObject.put(KEY_ICON_URL.getName(), this.iconUrl);
            }
            if (this.imageUrl != null) {
                jsonObject.put(KEY_IMAGE_URL.getName(), this.imageUrl);
            }
            if (this.thumbUrl != null) {
                jsonObject.put(KEY_THUMB_URL.getName(), this.thumbUrl);
            }
            if (this.category != null) {
                jsonObject.put(KEY_CATEGORY.getName(), this.category);
            }
            if (this.author != null) {
                jsonObject.put(KEY_AUTHOR.getName(), this.author);
            }
            if (this.version != null) {
                jsonObject.put(KEY_VERSION.getName(), this.version);
            }
            // Unconditional as in write(), so the resulting JSON always has an enabled key.
            jsonObject.put(KEY_ENABLED.getName(), this.enabled);
            if (this.remark != null) {
                jsonObject.put(KEY_REMARK.getName(), this.remark);
            }
            if (this.notes != null) {
                jsonObject.put(KEY_NOTES.getName(), this.notes);
            }
            if (this.tag != null) {
                jsonObject.put(KEY_TAG.getName(), this.tag);
            }
            if (this.extra != null) {
                jsonObject.put(KEY_EXTRA.getName(), this.extra);
            }
            if (this.label != null) {
                jsonObject.put(KEY_LABEL.getName(), this.label);
            }
            if (this.summary != null) {
                jsonObject.put(KEY_SUMMARY.getName(), this.summary);
            }
        } catch (Exception e) {
            // put can throw JSONException, which is wrapped here the same way as in readJson.
            throw new ProtocolException(e);
        }
    }
}

/*
 * Record for one audio file and its transcript. Equality and hashing use only the name, and
 * sorting uses only inputType. Transcript segments are stored as JSON in the file at contentPath:
 * tryParseWrts loads them into wrts, setWrts saves them back, and getWrtContent joins them into
 * text. Upload progress is turned into a whole percent by setInputSize from inputSize and size,
 * and a summary is written to a file whose path is then kept.
 */
package com.lorririx.app.bean;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lorririx.app.R;
import com.lorririx.app.base.BaseBean;
import com.lorririx.app.base.MyApp;
import com.lorririx.app.utils.FileUtils;
import com.lorririx.app.utils.GsonInstance;
import com.lorririx.app.utils.JsonTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileBean extends BaseBean implements Comparable<FileBean> {
    private Long _id;
    private String name;
    private long duration;
    private long size;
    private long createTime;
    private long modifyTime;
    private long folderId;
    private String filePath;
    private int type;
    private boolean isNew;
    private boolean speakerSeperate;

    /**
     * Starts false and only changes through setUploaded.
     */
    private boolean isUploaded = false;

    private int importSource;
    private int inputType;

    public int getImportSource() {
        return importSource;
    }

    public void setImportSource(int importSource) {
        this.importSource = importSource;
    }

    private long inputSize;
    private int recordType;

    private String contentPath;
    private boolean isTranslate;
    private String recordState;
    private int percent;
    private long recordDuration;
    /**
     * source language
     */
    private String recordLanguage;
    private String fromLanguage;
    /**
     * translated language
     */
    private String toLanguage;
    private long recordStartTime;
    private String editName;
    /**
     * Starts as "", but setContent(null) can still set it to null.
     */
    private String content = "";
    private String allTransContent = "";

    public String getSummarizeContentPath() {
        return summarizeContentPath;
    }

    public void setSummarizeContentPath(String summarizeContentPath) {
        this.summarizeContentPath = summarizeContentPath;
    }

    private String summarizeContentPath;


    /**
     * Compares names only, so two records with the same name and different _id or path are equal,
     * and two records with null names are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FileBean) {
            return Objects.equals(((FileBean) obj).name, this.name);
        }
        return false;
    }

    /**
     * Hashes the name alone to match equals; a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    /**
     * Maps type 0 to 3 to their own string resources and any other value to the "other" text; for
     * example type 7 gives the file_type_other string.
     */
    public String getTypeText() {
        switch (type) {
            case 0:
                return MyApp.getInstance().getString(R.string.file_type_transcribe);
            case 1:
                return MyApp.getInstance().getString(R.string.file_type_import);
            case 2:
                return MyApp.getInstance().getString(R.string.file_type_translate);
            case 3:
                return MyApp.getInstance().getString(R.string.file_type_dialogue);
            default:
                return MyApp.getInstance().getString(R.string.file_type_other);
        }
    }

    private String deviceUdid;
    private String userId;

    /**
     * Orders by inputType: files with inputType 1 come first, then any other value, then 0.
     */
    @Override
    public int compareTo(FileBean o1) {
        // Compares ranks, not raw values: inputType 1 against 0 gives rank 0 against 2, a negative
        // result, so 1 sorts first; two different values other than 0 and 1 compare as equal.
        return Integer.compare(sortRank(inputType), sortRank(o1.inputType));
    }

    private static int sortRank(int inputType) {
        if (inputType == 1) {
            return 0;
        } else if (inputType == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    public String getRecordState() {
        return recordState;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }

    public void setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    /**
     * Returns the same flag as isUploaded under a get-style name.
     */
    public boolean getUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public void setRecordState(String recordState) {
        this.recordState = recordState;
        // Notifies so a bound view showing the record state redraws.
        notifyChange();
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When editName is null or empty, copies the current name into it and keeps it, so a later
     * setName does not change what this returns.
     */
    public String getEditName() {
        if(TextUtils.isEmpty(editName))editName = name;
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getFolderId() {
        return this.folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Keeps at most the first 300 characters; for example a 450-character text is stored as
        // its first 300. Null is stored as null.
        if (content != null && content.length() > 300)
            this.content = content.substring(0, 300);
        else
            this.content = content;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    public boolean getTranslate() {
        return isTranslate;
    }

    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * 解析原文
     */
    private List<WrtBean.ResultsDTO> wrts;

    /**
     * Returns true only when the file at contentPath held text that parsed as a JSON list of
     * segments. Otherwise it returns false and leaves wrts as an empty list (no text) or a
     * one-segment list holding the raw text (text that is not valid JSON).
     */
    public boolean tryParseWrts() {
        // Replaces any earlier list first, so wrts is never null after this call, even when it
        // returns false.
        wrts = new ArrayList<>();
        String content = FileUtils.read(contentPath);
        if (TextUtils.isEmpty(content))
            return false;
        try {
            wrts = GsonInstance.get().fromJson(content,
                    new TypeToken<ArrayList<WrtBean.ResultsDTO>>() {
                    }.getType());
            return true;
        } catch (JsonSyntaxException e) {
            // Keeps the unparsed text as one segment, so getWrtContent can still show it.
            WrtBean.ResultsDTO results = new WrtBean.ResultsDTO();
            results.setText(content);
            wrts.add(results);
            return false;
        }
    }

    public List<WrtBean.ResultsDTO> getWrts() {
        return wrts;
    }

    public void setWrts(List<WrtBean.ResultsDTO> wrts) {
        this.wrts = wrts;
        // Writes the list as JSON to contentPath, so contentPath must be set before this is
        // called.
        String json = JsonTool.INSTANCE.toJson(wrts);
        FileUtils.write(contentPath, json);
    }

    /**
     * Calls getWrts directly, so tryParseWrts or setWrts must run first. With speaker separation
     * on, each segment becomes its speaker label, a colon, the text and a newline; for example
     * speaker 1 with text "hi" gives "说话人1:hi" followed by a newline.
     */
    public String getWrtContent() {
        StringBuilder content = new StringBuilder();
        if (speakerSeperate) {
            for (WrtBean.ResultsDTO wrt : getWrts()) {
                content.append("说话人").append(wrt.getSpeaker()).append(":");
                content.append(wrt.getText()).append("\n");
            }
        } else {
            for (WrtBean.ResultsDTO wrt : getWrts()) {
                content.append(wrt.getText()).append("\n");
            }
        }
        return content.toString();
    }

    /**
     * Writes the summary text to the file before recording its path in summarizeContentPath.
     */
    public void setSummarize(String path, String summarize) {
        FileUtils.write(path, summarize);
        this.summarizeContentPath = path;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSpeakerSeperate() {
        return speakerSeperate;
    }

    public boolean getSpeakerSeperate() {
        return speakerSeperate;
    }

    public void setSpeakerSeperate(boolean speakerSeperate) {
        this.speakerSeperate = speakerSeperate;
    }

    public long getInputSize() {
        return inputSize;
    }

    /**
     * Updates percent as inputSize*100/size, using whole-number division; for example 512 of 2048
     * gives 25. The size check skips a division by zero. There is no notifyChange here, so a view
     * bound to percent does not redraw.
     */
    public void setInputSize(long inputSize) {
        this.inputSize = inputSize;
        if (size != 0) {
            // The multiplication is done in long before the cast to int.
            int p = (int) (inputSize * 100 / size);
            if (p != percent) {
                percent = p;
            }
        }
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        // Notifies because inputType is shown and also sets where the record sorts in compareTo.
        notifyChange();
    }

    public long getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(long recordDuration) {
        this.recordDuration = recordDuration;
        notifyChange();
    }

    public long getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(long recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public String getRecordLanguage() {
        return recordLanguage;
    }

    public void setRecordLanguage(String recordLanguage) {
        this.recordLanguage = recordLanguage;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    /**
     * Has no setter; it only changes through setInputSize and stays 0 while size is 0.
     */
    public int getPercent() {
        return percent;
    }

    /**
     * Starts as "" and is replaced only through setAllTransContent.
     */
    public String getAllTransContent() {
        return allTransContent;
    }

    public void setAllTransContent(String allTransContent) {
        this.allTransContent = allTransContent;
    }
}

package com.lorririx.app.bean;

import com.lorririx.app.base.BaseBean;

import java.util.List;

/**
 * A transcription result as the transcription service returns it: the segments in order and the
 * audio's duration. A file's transcript (FileBean.contentPath) holds the segment list alone.
 */
public class WrtBean {
    private List<ResultsDTO> results;
    private long duration;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public void setResults(List<ResultsDTO> results) {
        this.results = results;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * One segment: its text, the speaker number (from 1 when speakers are separated) and where it
     * lies in the audio, start and end in milliseconds. Observable, as a row of the detail screen
     * binds to it.
     */
    public static class ResultsDTO extends BaseBean {
        private String text;
        private int speaker;
        private int start;
        private int end;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getSpeaker() {
            return speaker;
        }

        public void setSpeaker(int speaker) {
            this.speaker = speaker;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        @Override
        public String toString() {
            return "ResultsDTO{text='" + text + "', speaker=" + speaker + ", start=" + start + ", end=" + end + '}';
        }
    }
}

// Stand-in for the Tiny image compression library (com.zxy.tiny), written for this build.
// FileResult: outcome of a file compression: whether it worked and the path of the output file.
package com.zxy.tiny.common;

public class FileResult {

    public boolean success;
    public String outfile;
}

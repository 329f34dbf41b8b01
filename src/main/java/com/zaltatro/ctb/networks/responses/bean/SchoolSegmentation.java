/*
 * Pairs an integer segmentation code with its segmentationName string. This class keeps no table
 * of valid codes and accepts any value.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class SchoolSegmentation {
    private int segmentation;
    private String segmentationName;

    public int getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(int segmentation) {
        this.segmentation = segmentation;
    }

    public String getSegmentationName() {
        return segmentationName;
    }

    public void setSegmentationName(String segmentationName) {
        this.segmentationName = segmentationName;
    }
}

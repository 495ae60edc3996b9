/*
 * Holds a teacher's id, name, image URL, intro and a list of course entries, and implements
 * Android's Parcelable so instances can travel through a Parcel, for example in an Intent.
 * writeToParcel writes the four strings, and the protected constructor reads them back in that
 * same order, with CREATOR calling the constructor.
 */
package com.velteno.auntservice.mvp.model.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherBean implements Parcelable {
    private String teacherId;
    private String teacherName;
    private String imageUrl;
    private String intro;

    private List<TeacherCourseBean> courseList;

    /**
     * Reads must follow the exact order of writeToParcel (id, name, image URL, intro); a new
     * parcelled field has to be added at the same position in both places.
     */
    protected TeacherBean(Parcel in) {
        teacherId = in.readString();
        teacherName = in.readString();
        imageUrl = in.readString();
        intro = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; the framework uses it to rebuild single
     * instances and arrays.
     */
    public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
        @Override
        public TeacherBean createFromParcel(Parcel in) {
            return new TeacherBean(in);
        }

        @Override
        public TeacherBean[] newArray(int size) {
            return new TeacherBean[size];
        }
    };

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<TeacherCourseBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<TeacherCourseBean> courseList) {
        this.courseList = courseList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teacherId);
        dest.writeString(teacherName);
        dest.writeString(imageUrl);
        dest.writeString(intro);
    }

}

/*
 * Holds a boxed checkPos that may be null, plus isRight and type ints. Every setter returns this,
 * so several updates can be chained in one expression.
 */
package tai.brain.twister.entity;

public class SubMemoryModel {
    private Integer checkPos;
    private int isRight;
    private int type;

    public SubMemoryModel(Integer checkPos, int isRight, int type) {
        this.checkPos = checkPos;
        this.isRight = isRight;
        this.type = type;
    }

    public Integer getCheckPos() {
        return checkPos;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }

    public SubMemoryModel setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
        return this;
    }

    public SubMemoryModel setIsRight(int isRight) {
        this.isRight = isRight;
        return this;
    }

    public SubMemoryModel setType(int type) {
        this.type = type;
        return this;
    }
}

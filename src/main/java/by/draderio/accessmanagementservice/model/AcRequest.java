package by.draderio.accessmanagementservice.model;

/**
 * Four nullable Boolean flags with plain accessors; null is distinct from false and is kept as
 * null.
 */
public class AcRequest {

    private Boolean r;
    private Boolean d;
    private Boolean u;
    private Boolean w;

    public Boolean getR() {
        return r;
    }

    public Boolean getD() {
        return d;
    }

    public Boolean getU() {
        return u;
    }

    public Boolean getW() {
        return w;
    }

    public void setR(final Boolean r) {
        this.r = r;
    }

    public void setD(final Boolean d) {
        this.d = d;
    }

    public void setU(final Boolean u) {
        this.u = u;
    }

    public void setW(final Boolean w) {
        this.w = w;
    }
}

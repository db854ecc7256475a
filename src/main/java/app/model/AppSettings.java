/*
 * Holds five nullable strings, each with a plain getter and setter and no checks.
 */
package app.model;

/**
 * It is Serializable through BaseModel with no serialVersionUID, so adding, removing or retyping
 * fields changes the default serialized form, and older serialized copies may fail to read.
 */
public class AppSettings extends BaseModel {
    private String kefu;
    private String privacy_policy;
    private String question;
    private String share;
    private String user_agreement;

    public String getKefu() {
        return this.kefu;
    }

    public String getPrivacy_policy() {
        return this.privacy_policy;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getShare() {
        return this.share;
    }

    public String getUser_agreement() {
        return this.user_agreement;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }
}

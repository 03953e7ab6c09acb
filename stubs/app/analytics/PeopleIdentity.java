// Stand-in for the analytics library's message that pushes a people distinct id under a project token.
package app.analytics;

public final class PeopleIdentity {
    public final String distinctId;
    public final String token;

    public PeopleIdentity(String distinctId, String token) {
        this.distinctId = distinctId;
        this.token = token;
    }
}

// Stand-in for an ad SDK factory.
package request;

public class QueryStringFactory<T> extends app.ads.AnyFactory<T> { public QueryStringFactory(Object... d) {} }

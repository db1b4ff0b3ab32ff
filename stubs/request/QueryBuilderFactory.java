// Stand-in for an ad SDK factory.
package request;

public class QueryBuilderFactory<T> extends app.ads.AnyFactory<T> { public QueryBuilderFactory(Object... d) {} }

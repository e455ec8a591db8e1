/*
 * Creates the Clojure namespace galvotor.pe-patching-service.patch-jobs and fills it with vars
 * when this class is first initialized. The static block runs both init methods, pushes thread
 * bindings for the namespace and the class loader, runs load(), and always pops those bindings
 * afterwards. load() switches to the namespace and invokes some setup function objects. Then, in a
 * fixed order, it gives each var a metadata map and a root value. The root is usually a new
 * function object; a few are a value returned by a function, a constant map, or a schema built
 * from vars of other namespaces.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the Clojure namespace galvotor.pe-patching-service.patch-jobs. The static fields hold
 * the vars and metadata built once in __init0 and __init1, and load() then binds each var in
 * order.
 */
public class patch_jobs__init
{
    /**
     * Var for clojure.core/in-ns; load() calls its root with nsSymbol so the namespace exists and
     * is current before any var of it is bound.
     */
    public static Var inNsVar;
    /**
     * Symbol naming this namespace; it is passed to in-ns, compared with clojureCoreSymbol in
     * load(), and stored as the :ns metadata value of the QueryParams schema.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * Each Var field of this namespace is paired with a Meta map holding its source file and
     * position, plus :arglists, :doc or :private where present; load() applies the map with
     * setMeta just before binding the root.
     */
    public static Var patchingJobTypeVar;
    public static AFn patchingJobTypeMeta;
    public static Var strToJobStateVar;
    public static AFn strToJobStateMeta;
    public static Var strToJobRunTypeVar;
    public static AFn strToJobRunTypeMeta;
    public static Var buildPatchJobVar;
    public static AFn buildPatchJobMeta;
    public static Var paginationDefaultsVar;
    public static AFn paginationDefaultsMeta;
    /**
     * Root value for pagination-defaults, bound unchanged rather than computed at load time.
     */
    public static AFn paginationDefaultsValue;
    public static Var coerceQueryParamsVar;
    public static AFn coerceQueryParamsMeta;
    public static Var queryParamsVar;
    public static AFn queryParamsMeta;
    /**
     * This var and the next three belong to clojure.core, schema.core and
     * galvotor.pe-patching-service.schemas; load() reads their roots only while building the
     * QueryParams schema.
     */
    public static Var varyMetaVar;
    public static Var schemaWithNameVar;
    public static Var optionalKeyVar;
    public static Var nonNegativeIntegerAsStringVar;
    /**
     * Name given to schema-with-name, so the built schema carries the name QueryParams.
     */
    public static AFn queryParamsSymbol;
    public static Var assocVar;
    /**
     * Metadata key under which the QueryParams schema records nsSymbol.
     */
    public static Keyword nsKeyword;
    public static Var queryParamsToOptionsVar;
    public static AFn queryParamsToOptionsMeta;
    public static Var getPatchJobsPaginatedVar;
    public static AFn getPatchJobsPaginatedMeta;
    public static Var calculateNextLogicalTimeAfterVar;
    public static AFn calculateNextLogicalTimeAfterMeta;
    public static Var calculateNextRunTimeFromPatchJobVar;
    public static AFn calculateNextRunTimeFromPatchJobMeta;
    public static Var calculateNextSeriesRunTimeVar;
    public static AFn calculateNextSeriesRunTimeMeta;
    public static Var calculateNextNRunTimesVar;
    public static AFn calculateNextNRunTimesMeta;
    public static Var includeNextRunTimeVar;
    public static AFn includeNextRunTimeMeta;
    public static Var insertVulnerabilityJobHostsVar;
    public static AFn insertVulnerabilityJobHostsMeta;
    public static Var insertVulnerabilityJobsVar;
    public static AFn insertVulnerabilityJobsMeta;
    public static Var getCertnamesForJobVar;
    public static AFn getCertnamesForJobMeta;
    public static Var getVulnerabilityIdsForJobVar;
    public static AFn getVulnerabilityIdsForJobMeta;
    public static Var extractPackagesAndCertnamesVar;
    public static AFn extractPackagesAndCertnamesMeta;
    public static Var transformPackagesVar;
    public static AFn transformPackagesMeta;
    public static Var remediateJobTypeVar;
    public static AFn remediateJobTypeMeta;
    public static Var getPatchesForNodesVar;
    public static AFn getPatchesForNodesMeta;
    public static Var groupCertnamesByPackagesVar;
    public static AFn groupCertnamesByPackagesMeta;

    /**
     * Interns the first group of vars and builds their metadata maps; RT.var creates the namespace
     * and an unbound var when either is absent, so nothing here needs definitions to exist yet.
     */
    public static void __init0() {
        inNsVar = ((Var)RT.var("clojure.core", "in-ns"));
        // A null namespace argument gives an unqualified symbol.
        nsSymbol = ((AFn)Symbol.intern((String)null, "galvotor.pe-patching-service.patch-jobs"));
        clojureCoreSymbol = ((AFn)Symbol.intern((String)null, "clojure.core"));
        patchingJobTypeVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "patching-job-type"));
        // RT.map takes alternating keys and values; this map, like those of pagination-defaults
        // and remediate-job-type, holds only file and position keys, with no :arglists.
        patchingJobTypeMeta = ((AFn)RT.map(RT.keyword(null, "line"), RT.intCast(17), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        strToJobStateVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "str->job-state"));
        strToJobStateMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "state")) })), RT.keyword(null, "line"), RT.intCast(22), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        strToJobRunTypeVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "str->job-run-type"));
        strToJobRunTypeMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "run-type")) })), RT.keyword(null, "line"), RT.intCast(28), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        buildPatchJobVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "build-patch-job"));
        // The job-type symbol carries its own metadata, a :tag of org.postgresql.util.PGobject,
        // nested inside the :arglists entry.
        buildPatchJobMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "job-request-body"), Symbol.intern((String)null, "user-id"), Symbol.intern((String)null, "job-id"), ((IObj)Symbol.intern((String)null, "job-type")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, "org.postgresql.util.PGobject")))) })), RT.keyword(null, "line"), RT.intCast(34), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        paginationDefaultsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "pagination-defaults"));
        paginationDefaultsMeta = ((AFn)RT.map(RT.keyword(null, "line"), RT.intCast(122), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        // Keys and values are strings: limit "1000" and offset "0", the same key strings that the
        // QueryParams schema declares as optional.
        paginationDefaultsValue = ((AFn)RT.map("limit", "1000", "offset", "0"));

        coerceQueryParamsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "coerce-query-params"));
        // :private true also appears on the first three calculate-next vars;
        // calculate-next-n-run-times has no such flag.
        coerceQueryParamsMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "params")) })), RT.keyword(null, "line"), RT.intCast(126), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        queryParamsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "QueryParams"));
        queryParamsMeta = ((AFn)RT.map(RT.keyword(null, "line"), RT.intCast(133), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj", RT.keyword(null, "doc"), "Query parameters for paginating and filtering results from the '/v1/patch-jobs' endpoint"));
        varyMetaVar = ((Var)RT.var("clojure.core", "vary-meta"));
        schemaWithNameVar = ((Var)RT.var("schema.core", "schema-with-name"));
        optionalKeyVar = ((Var)RT.var("schema.core", "optional-key"));
        nonNegativeIntegerAsStringVar = ((Var)RT.var("galvotor.pe-patching-service.schemas", "NonNegativeIntegerAsString"));
        queryParamsSymbol = ((AFn)Symbol.intern((String)null, "QueryParams"));
        assocVar = ((Var)RT.var("clojure.core", "assoc"));
        // Keyword interned without a namespace, so it is the plain :ns key.
        nsKeyword = ((Keyword)RT.keyword((String)null, "ns"));
        queryParamsToOptionsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "query-params->options"));
        queryParamsToOptionsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "params")) })), RT.keyword(null, "doc"), "Validate query parameters and apply defaults", RT.keyword(null, "line"), RT.intCast(138), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        getPatchJobsPaginatedVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-jobs-paginated"));
        // The second parameter recorded in :arglists is a destructuring map {:keys [order_by order
        // limit offset]}, placed between db and row-fn.
        getPatchJobsPaginatedMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern((String)null, "order_by"), Symbol.intern((String)null, "order"), Symbol.intern((String)null, "limit"), Symbol.intern((String)null, "offset"))), Symbol.intern((String)null, "row-fn")) })), RT.keyword(null, "doc"), "Returns all patch jobs using pagination and filtering, with row-fn applied to each entry.", RT.keyword(null, "line"), RT.intCast(149), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        calculateNextLogicalTimeAfterVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "calculate-next-logical-time-after"));
        // The start-time and cron parameters carry :tag metadata of Instant and String on their
        // own symbols.
        calculateNextLogicalTimeAfterMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj)Symbol.intern((String)null, "start-time")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, "Instant"))), ((IObj)Symbol.intern((String)null, "cron")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, "String")))) })), RT.keyword(null, "doc"), "Given the starting point in time and a cron string, calculate the next logical moment described by the cron.", RT.keyword(null, "line"), RT.intCast(180), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        calculateNextRunTimeFromPatchJobVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "calculate-next-run-time-from-patch-job"));
        calculateNextRunTimeFromPatchJobMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "patch-job")) })), RT.keyword(null, "line"), RT.intCast(187), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        calculateNextSeriesRunTimeVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "calculate-next-series-run-time"));
        // start-time and end-time are tagged Instant, but cron has no tag here, unlike in
        // calculate-next-logical-time-after.
        calculateNextSeriesRunTimeMeta = ((AFn)RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(((IObj)Symbol.intern((String)null, "start-time")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, "Instant"))), ((IObj)Symbol.intern((String)null, "end-time")).withMeta(RT.map(RT.keyword(null, "tag"), Symbol.intern((String)null, "Instant"))), Symbol.intern((String)null, "cron")) })), RT.keyword(null, "line"), RT.intCast(204), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        calculateNextNRunTimesVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "calculate-next-n-run-times"));
        calculateNextNRunTimesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "iterations"), Symbol.intern((String)null, "start-date"), Symbol.intern((String)null, "end-date"), Symbol.intern((String)null, "cron")) })), RT.keyword(null, "line"), RT.intCast(211), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        includeNextRunTimeVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "include-next-run-time"));
        includeNextRunTimeMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "output"), Symbol.intern((String)null, "patch-job")) })), RT.keyword(null, "doc"), "Given a recurring job from the database, determine when it will run next\n  and include the timestamp in the patch job. If the next run is outside the\n  job series' start/end boundaries do not include it.", RT.keyword(null, "line"), RT.intCast(230), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        insertVulnerabilityJobHostsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "insert-vulnerability-job-hosts"));
        insertVulnerabilityJobHostsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "job-id"), Symbol.intern((String)null, "certname")) })), RT.keyword(null, "line"), RT.intCast(266), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        insertVulnerabilityJobsVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "insert-vulnerability-jobs"));
        insertVulnerabilityJobsMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "vuln-id"), Symbol.intern((String)null, "job-id")) })), RT.keyword(null, "line"), RT.intCast(291), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        getCertnamesForJobVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "get-certnames-for-job"));
        getCertnamesForJobMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "job-id")) })), RT.keyword(null, "doc"), "Returns a list of certnames for the given job ID.", RT.keyword(null, "line"), RT.intCast(310), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        getVulnerabilityIdsForJobVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "get-vulnerability-ids-for-job"));
        getVulnerabilityIdsForJobMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "job-id")) })), RT.keyword(null, "doc"), "Returns a list of vulnerability IDs for the given job ID.", RT.keyword(null, "line"), RT.intCast(321), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        extractPackagesAndCertnamesVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "extract-packages-and-certnames"));
        extractPackagesAndCertnamesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "updates")) })), RT.keyword(null, "line"), RT.intCast(331), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        transformPackagesVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "transform-packages"));
        transformPackagesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "row")) })), RT.keyword(null, "doc"), "Transform the JSONB fields to a Clojure map", RT.keyword(null, "line"), RT.intCast(338), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        remediateJobTypeVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "remediate-job-type"));
        remediateJobTypeMeta = ((AFn)RT.map(RT.keyword(null, "line"), RT.intCast(345), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        // This var is interned here, but its metadata map is built in __init1, so both methods
        // must finish before load() reads the pair.
        getPatchesForNodesVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "get-patches-for-nodes"));
    }

    /**
     * Builds the remaining metadata maps and interns the last var; the static block calls it
     * directly after __init0.
     */
    public static void __init1() {
        getPatchesForNodesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "job-id")) })), RT.keyword(null, "doc"), "Get the packages for each node in the given job, filtering out the packages that are not available", RT.keyword(null, "line"), RT.intCast(390), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
        groupCertnamesByPackagesVar = ((Var)RT.var("galvotor.pe-patching-service.patch-jobs", "group-certnames-by-packages"));
        groupCertnamesByPackagesMeta = ((AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "patches-response")) })), RT.keyword(null, "doc"), "Group certnames by the packages they need to install", RT.keyword(null, "line"), RT.intCast(418), RT.keyword(null, "column"), RT.intCast(1), RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_jobs.clj"));
    }
    
    static {
        // Both init methods must run before load(), which dereferences every field they set;
        // reversing the order would leave null fields at use.
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and for the loader, which is taken from
        // this class's own loader; in-ns can only change the namespace while such a thread binding
        // exists.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.patch_jobs__init").getClassLoader());
        try {
            // A Throwable escaping here leaves the static initializer; the JVM wraps any non-Error
            // in ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            load();
        }
        finally {
            // Runs even when load() throws, so the bindings pushed above never outlive
            // initialization on this thread.
            Var.popThreadBindings();
        }
    }
    
    /**
     * Binds the namespace's vars one by one on the current thread; a caller must already have
     * pushed the namespace and loader bindings, as the static block does.
     */
    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
            ((IFn)new patch_jobs$loading__6789__auto____35326()).invoke();
            // Symbol.equals compares namespace and name, so the transaction step runs only when
            // this namespace is not clojure.core.
            if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
                // runInTransaction invokes the callable inside a Clojure STM transaction, retrying
                // it on conflict; its result is dropped.
                LockingTransaction.runInTransaction((Callable)new patch_jobs$fn__35371());
            }
            // setMeta runs before bindRoot, so the var already carries its metadata when its value
            // appears.
            final Var var = patchingJobTypeVar;
            var.setMeta((IPersistentMap)patchingJobTypeMeta);
            // The root is the value returned by invoking a function object once, not the function
            // object itself; later reads see that stored value and never recompute it.
            var.bindRoot(((IFn)new patch_jobs$fn__35374()).invoke());
            final Var var2 = strToJobStateVar;
            var2.setMeta((IPersistentMap)strToJobStateMeta);
            // The root is a new function object; code that calls through the var sees any later
            // rebinding of the root.
            var2.bindRoot(new patch_jobs$str__GT_job_state());
            final Var var3 = strToJobRunTypeVar;
            var3.setMeta((IPersistentMap)strToJobRunTypeMeta);
            var3.bindRoot(new patch_jobs$str__GT_job_run_type());
            final Var var4 = buildPatchJobVar;
            var4.setMeta((IPersistentMap)buildPatchJobMeta);
            // The function object invocations that follow run at exactly this point in the
            // sequence, so any var they read must already be bound above them.
            var4.bindRoot(new patch_jobs$build_patch_job());
            ((IFn)new patch_jobs$fn__35392()).invoke();
            ((IFn)new patch_jobs$fn__35418()).invoke();
            ((IFn)new patch_jobs$fn__35442()).invoke();
            ((IFn)new patch_jobs$fn__35466()).invoke();
            ((IFn)new patch_jobs$fn__35490()).invoke();
            final Var var5 = paginationDefaultsVar;
            var5.setMeta((IPersistentMap)paginationDefaultsMeta);
            // The map built in __init0 becomes the root directly, so every reader of
            // pagination-defaults shares that single persistent map.
            var5.bindRoot(paginationDefaultsValue);

            final Var var7 = coerceQueryParamsVar;
            var7.setMeta((IPersistentMap)coerceQueryParamsMeta);
            var7.bindRoot(new patch_jobs$coerce_query_params());
            final Var var8 = queryParamsVar;
            var8.setMeta((IPersistentMap)queryParamsMeta);
            // Builds {(optional-key "limit") S, (optional-key "offset") S}, where S is the current
            // root of NonNegativeIntegerAsString. schema-with-name then names it QueryParams, and
            // vary-meta with assoc adds {:ns galvotor.pe-patching-service.patch-jobs} to its
            // metadata. S is read once here, so rebinding that var later leaves this schema
            // unchanged. All four foreign vars must hold roots before this line, since load()
            // never binds them itself.
            var8.bindRoot(((IFn)varyMetaVar.getRawRoot()).invoke(((IFn)schemaWithNameVar.getRawRoot()).invoke(RT.map(((IFn)optionalKeyVar.getRawRoot()).invoke("limit"), nonNegativeIntegerAsStringVar.getRawRoot(), ((IFn)optionalKeyVar.getRawRoot()).invoke("offset"), nonNegativeIntegerAsStringVar.getRawRoot()), queryParamsSymbol), assocVar.getRawRoot(), nsKeyword, nsSymbol));
            final Var var9 = queryParamsToOptionsVar;
            var9.setMeta((IPersistentMap)queryParamsToOptionsMeta);
            var9.bindRoot(new patch_jobs$query_params__GT_options());
            final Var var10 = getPatchJobsPaginatedVar;
            var10.setMeta((IPersistentMap)getPatchJobsPaginatedMeta);
            // The two invocations after this binding run before any calculate-next var is bound,
            // so they cannot rely on those roots.
            var10.bindRoot(new patch_jobs$get_patch_jobs_paginated());
            ((IFn)new patch_jobs$fn__35524()).invoke();
            ((IFn)new patch_jobs$fn__35547()).invoke();
            // The four calculate-next vars and include-next-run-time are bound back to back, with
            // no invocation between them.
            final Var var11 = calculateNextLogicalTimeAfterVar;
            var11.setMeta((IPersistentMap)calculateNextLogicalTimeAfterMeta);
            var11.bindRoot(new patch_jobs$calculate_next_logical_time_after());
            final Var var12 = calculateNextRunTimeFromPatchJobVar;
            var12.setMeta((IPersistentMap)calculateNextRunTimeFromPatchJobMeta);
            var12.bindRoot(new patch_jobs$calculate_next_run_time_from_patch_job());
            final Var var13 = calculateNextSeriesRunTimeVar;
            var13.setMeta((IPersistentMap)calculateNextSeriesRunTimeMeta);
            var13.bindRoot(new patch_jobs$calculate_next_series_run_time());
            final Var var14 = calculateNextNRunTimesVar;
            var14.setMeta((IPersistentMap)calculateNextNRunTimesMeta);
            // calculate-next-n-run-times is the only var of this run without :private metadata.
            var14.bindRoot(new patch_jobs$calculate_next_n_run_times());
            final Var var15 = includeNextRunTimeVar;
            var15.setMeta((IPersistentMap)includeNextRunTimeMeta);
            // Unlike the helpers above, this var's metadata carries a :doc string.
            var15.bindRoot(new patch_jobs$include_next_run_time());
            ((IFn)new patch_jobs$fn__35584()).invoke();
            ((IFn)new patch_jobs$fn__35608()).invoke();
            final Var var16 = insertVulnerabilityJobHostsVar;
            var16.setMeta((IPersistentMap)insertVulnerabilityJobHostsMeta);
            // Bound between two function invocations; the one before it runs while this var is
            // still unbound on a first load.
            var16.bindRoot(new patch_jobs$insert_vulnerability_job_hosts());
            ((IFn)new patch_jobs$fn__35634()).invoke();
            final Var var17 = insertVulnerabilityJobsVar;
            var17.setMeta((IPersistentMap)insertVulnerabilityJobsMeta);
            // Bound after the invocation that follows insert-vulnerability-job-hosts and before
            // the one that precedes get-certnames-for-job.
            var17.bindRoot(new patch_jobs$insert_vulnerability_jobs());
            ((IFn)new patch_jobs$fn__35659()).invoke();
            final Var var18 = getCertnamesForJobVar;
            var18.setMeta((IPersistentMap)getCertnamesForJobMeta);
            // The next four bindings run consecutively with no invocation between them.
            var18.bindRoot(new patch_jobs$get_certnames_for_job());
            final Var var19 = getVulnerabilityIdsForJobVar;
            var19.setMeta((IPersistentMap)getVulnerabilityIdsForJobMeta);
            var19.bindRoot(new patch_jobs$get_vulnerability_ids_for_job());
            final Var var20 = extractPackagesAndCertnamesVar;
            var20.setMeta((IPersistentMap)extractPackagesAndCertnamesMeta);
            var20.bindRoot(new patch_jobs$extract_packages_and_certnames());
            final Var var21 = transformPackagesVar;
            var21.setMeta((IPersistentMap)transformPackagesMeta);
            var21.bindRoot(new patch_jobs$transform_packages());
            final Var var22 = remediateJobTypeVar;
            var22.setMeta((IPersistentMap)remediateJobTypeMeta);
            // Like patching-job-type, the root is the value returned by invoking a function object
            // once during load.
            var22.bindRoot(((IFn)new patch_jobs$fn__35684()).invoke());
            ((IFn)new patch_jobs$fn__35694()).invoke();
            ((IFn)new patch_jobs$fn__35732()).invoke();
            final Var var23 = getPatchesForNodesVar;
            var23.setMeta((IPersistentMap)getPatchesForNodesMeta);
            // This binding reads getPatchesForNodesMeta, the only metadata field that __init1 sets
            // for a var interned in __init0.
            var23.bindRoot(new patch_jobs$get_patches_for_nodes());
            final Var var24 = groupCertnamesByPackagesVar;
            var24.setMeta((IPersistentMap)groupCertnamesByPackagesMeta);
            // Last binding: afterwards every var of this namespace held in a static field has
            // metadata and a root, while the six vars from other namespaces are only read.
            var24.bindRoot(new patch_jobs$group_certnames_by_packages());
        }
        catch (Throwable thrown) {
            // Writing this as a throw of the returned value satisfies the compiler's completion
            // checks; the actual throw happens inside rethrow, which never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T appearing only in the throws clause, Java infers it as RuntimeException at the
        // call site, and the cast is unchecked after erasure; a checked exception therefore passes
        // through without being declared or wrapped.
        throw (T) thrown;
    }
}

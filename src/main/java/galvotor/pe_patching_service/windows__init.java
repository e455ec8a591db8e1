/*
 * Loads the Clojure namespace galvotor.pe-patching-service.windows into the running runtime. The
 * static initializer first fills the constant fields with interned Vars, symbols, metadata maps
 * and literal values. It then pushes namespace and class-loader bindings and runs load(), and it
 * always pops those bindings afterwards, even on failure. load switches to the namespace, then
 * gives each Var its metadata and root value in a fixed order, with calls to helper function
 * objects placed between them. The Vars are named for maintenance and blackout windows:
 * validation, create/update/delete handlers, list/get queries, pagination defaults, date
 * conversion, next-instance sorting and patch-group joins.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Has only static members and is never instantiated. The JVM runs its static initializer once per
 * class loader, so the namespace load it triggers also happens once for each loader that
 * initializes this class.
 */
public class windows__init
{
    /**
     * Holds the clojure.core/in-ns Var; load() calls its root function to make the namespace
     * current before anything is defined in it.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace. It is passed to in-ns and then compared with const__2 to
     * decide whether the transactional step runs.
     */
    public static AFn const__1;
    /**
     * Symbol for clojure.core, kept only for the equality check in load().
     */
    public static AFn const__2;
    /**
     * From here on, most Var fields are paired with the AFn field that follows. That AFn is the
     * metadata map installed on the Var before its root is bound.
     */
    public static Var const__3;
    /**
     * Metadata for convert-to-stored-window: marked private, one argument named body, plus its
     * source position and file.
     */
    public static AFn const__12;
    public static Var const__13;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__20;
    public static Var const__21;
    public static AFn const__24;
    public static Var const__25;
    public static AFn const__28;
    public static Var const__29;
    public static AFn const__32;
    public static Var const__33;
    public static AFn const__36;
    public static Var const__37;
    public static AFn const__40;
    public static Var const__41;
    public static AFn const__44;
    public static Var const__45;
    public static AFn const__48;
    public static Var const__49;
    public static AFn const__52;
    public static Var const__53;
    public static AFn const__56;
    public static Var const__57;
    public static AFn const__60;
    public static Var const__61;
    public static AFn const__64;
    public static Var const__65;
    /**
     * Metadata for pagination-defaults. It has no private flag, so other namespaces can refer to
     * this Var.
     */
    public static AFn const__67;
    /**
     * Root value of pagination-defaults. It is a map keyed by strings, not keywords, and every
     * value is a string as well: limit is "1000" and offset is "0". A caller that needs numbers
     * must parse them.
     */
    public static AFn const__68;
    public static Var const__69;
    public static AFn const__72;
    public static Var const__73;
    /**
     * Metadata for maintenance-window-order-by-columns, including its doc string about columns
     * users may order by.
     */
    public static AFn const__76;
    /**
     * Set of the keywords :description, :name and :id that serves as the root of
     * maintenance-window-order-by-columns. A membership test on any other keyword, for example
     * :next_instance, returns nil.
     */
    public static AFn const__80;
    public static Var const__81;
    public static AFn const__84;
    public static Var const__85;
    public static AFn const__88;
    public static Var const__89;
    public static AFn const__92;
    public static Var const__93;
    public static AFn const__96;
    public static Var const__97;
    public static AFn const__100;
    public static Var const__101;
    public static AFn const__104;
    public static Var const__105;
    public static AFn const__108;
    public static Var const__109;
    public static AFn const__112;
    public static Var const__113;
    public static AFn const__116;
    public static Var const__117;
    public static AFn const__120;
    public static Var const__121;
    public static AFn const__124;
    public static Var const__125;
    public static AFn const__128;
    public static Var const__129;
    public static AFn const__132;
    public static Var const__133;
    public static AFn const__136;
    public static Var const__137;
    public static AFn const__140;
    public static Var const__141;
    public static AFn const__144;
    public static Var const__145;
    public static AFn const__148;
    public static Var const__149;
    public static AFn const__152;
    public static Var const__153;
    public static AFn const__156;
    public static Var const__157;
    /**
     * Metadata for blackout-window-order-by-columns. It carries the same doc string as the
     * maintenance-window one.
     */
    public static AFn const__159;
    /**
     * Separate set instance holding the same three keywords as const__80. Changing the allowed
     * columns for one window kind therefore means editing its own set.
     */
    public static AFn const__160;
    public static Var const__161;
    public static AFn const__164;
    
    /**
     * Runs once, from the static initializer. Any Throwable is passed to rethrow$ so it propagates
     * unchanged. The class initialization that triggered this load then fails.
     */
    public static void load() {
        try {
            ((IFn)windows__init.const__0.getRawRoot()).invoke(windows__init.const__1);
            ((IFn)new windows$loading__6789__auto____37183()).invoke();
            // Symbol equality check: the transactional step is skipped only when the namespace
            // being loaded is clojure.core itself.
            if (!((Symbol)windows__init.const__1).equals(windows__init.const__2)) {
                // LockingTransaction runs the Callable inside a Clojure STM transaction. A
                // conflict can make it run again, so the work in that Callable may execute more
                // than once.
                LockingTransaction.runInTransaction((Callable)new windows$fn__37185());
            }
            // Each definition follows the same order: set the metadata first, then bind the root.
            // Once bindRoot runs, the function object becomes the value seen by every thread that
            // has no thread-local binding for the Var.
            final Var convertToStoredWindow = windows__init.const__3;
            convertToStoredWindow.setMeta((IPersistentMap)windows__init.const__12);
            // Until this bindRoot runs, dereferencing the Var yields an unbound placeholder. Any
            // helper invoked earlier in load() therefore cannot use this function.
            convertToStoredWindow.bindRoot(new windows$convert_to_stored_window());
            final Var createWindow = windows__init.const__13;
            createWindow.setMeta((IPersistentMap)windows__init.const__16);
            // Metadata records three parameters, db, table and window, and marks the Var private.
            createWindow.bindRoot(new windows$create_window_BANG_());
            final Var applyWindowDefaults = windows__init.const__17;
            applyWindowDefaults.setMeta((IPersistentMap)windows__init.const__20);
            applyWindowDefaults.bindRoot(new windows$apply_window_defaults());
            ((IFn)new windows$fn__37198()).invoke();
            ((IFn)new windows$fn__37222()).invoke();
            // Metadata lists two arities for this Var: (db, blackout-window-name) and (db,
            // blackout-window-name, exclude-id).
            final Var validateBlackoutWindowName = windows__init.const__21;
            validateBlackoutWindowName.setMeta((IPersistentMap)windows__init.const__24);
            validateBlackoutWindowName.bindRoot(new windows$validate_blackout_window_name());
            // Like the blackout variant, this Var has a two-argument and a three-argument arity,
            // the latter taking exclude-id.
            final Var validateMaintWindowName = windows__init.const__25;
            validateMaintWindowName.setMeta((IPersistentMap)windows__init.const__28);
            validateMaintWindowName.bindRoot(new windows$validate_maint_window_name());
            final Var validateMaintWindow = windows__init.const__29;
            validateMaintWindow.setMeta((IPersistentMap)windows__init.const__32);
            validateMaintWindow.bindRoot(new windows$validate_maint_window());
            final Var validateBlackoutWindow = windows__init.const__33;
            validateBlackoutWindow.setMeta((IPersistentMap)windows__init.const__36);
            validateBlackoutWindow.bindRoot(new windows$validate_blackout_window());
            // This Var's metadata has no private flag, unlike the validators bound before it. It
            // takes db, request, report-activity-fn and is-permitted-fn.
            final Var handleCreateMaintWindow = windows__init.const__37;
            handleCreateMaintWindow.setMeta((IPersistentMap)windows__init.const__40);
            handleCreateMaintWindow.bindRoot(new windows$handle_create_maint_window());
            ((IFn)new windows$fn__37262()).invoke();
            ((IFn)new windows$fn__37288()).invoke();
            // Same four-parameter shape as the create handler: db, request, report-activity-fn,
            // is-permitted-fn.
            final Var handleUpdateMaintWindow = windows__init.const__41;
            handleUpdateMaintWindow.setMeta((IPersistentMap)windows__init.const__44);
            handleUpdateMaintWindow.bindRoot(new windows$handle_update_maint_window());
            ((IFn)new windows$fn__37319()).invoke();
            final Var handleDeleteMaintWindow = windows__init.const__45;
            handleDeleteMaintWindow.setMeta((IPersistentMap)windows__init.const__48);
            handleDeleteMaintWindow.bindRoot(new windows$handle_delete_maint_window());
            // Public Var whose metadata lists db, blackout-window-data, user and
            // report-activity-fn. It takes a user rather than a request.
            final Var validateLogCreateReportBlackoutWindow = windows__init.const__49;
            validateLogCreateReportBlackoutWindow.setMeta((IPersistentMap)windows__init.const__52);
            validateLogCreateReportBlackoutWindow.bindRoot(new windows$validate_log_create_report_blackout_window());
            // Bound after validate-log-create-report-blackout-window, so that Var already holds
            // its function when this one is set.
            final Var handleCreateBlackoutWindow = windows__init.const__53;
            handleCreateBlackoutWindow.setMeta((IPersistentMap)windows__init.const__56);
            handleCreateBlackoutWindow.bindRoot(new windows$handle_create_blackout_window());
            ((IFn)new windows$fn__37356()).invoke();
            ((IFn)new windows$fn__37382()).invoke();
            final Var handleUpdateBlackoutWindow = windows__init.const__57;
            handleUpdateBlackoutWindow.setMeta((IPersistentMap)windows__init.const__60);
            handleUpdateBlackoutWindow.bindRoot(new windows$handle_update_blackout_window());
            ((IFn)new windows$fn__37413()).invoke();
            final Var handleDeleteBlackoutWindow = windows__init.const__61;
            handleDeleteBlackoutWindow.setMeta((IPersistentMap)windows__init.const__64);
            handleDeleteBlackoutWindow.bindRoot(new windows$handle_delete_blackout_window());
            // The root here is a plain map value rather than a function object, so dereferencing
            // the Var returns the defaults directly.
            final Var paginationDefaults = windows__init.const__65;
            paginationDefaults.setMeta((IPersistentMap)windows__init.const__67);
            paginationDefaults.bindRoot(windows__init.const__68);
            // Private, one parameter named params. It is bound after pagination-defaults, so
            // reading that Var at call time sees the map.
            final Var coercePaginationParams = windows__init.const__69;
            coercePaginationParams.setMeta((IPersistentMap)windows__init.const__72);
            coercePaginationParams.bindRoot(new windows$coerce_pagination_params());
            // Root is the keyword set in const__80. Its doc string describes the set as the
            // database columns a user may order results by.
            final Var maintenanceWindowOrderByColumns = windows__init.const__73;
            maintenanceWindowOrderByColumns.setMeta((IPersistentMap)windows__init.const__76);
            maintenanceWindowOrderByColumns.bindRoot(windows__init.const__80);
            // Metadata type-hints the single argument d as Date. The Clojure compiler uses such
            // hints to resolve Java method calls on the argument without reflection.
            final Var convertToLocalDate = windows__init.const__81;
            convertToLocalDate.setMeta((IPersistentMap)windows__init.const__84);
            convertToLocalDate.bindRoot(new windows$convertToLocalDate());
            // The argument t is hinted as Timestamp. Like convertToLocalDate, this Var is private.
            final Var convertToInstant = windows__init.const__85;
            convertToInstant.setMeta((IPersistentMap)windows__init.const__88);
            convertToInstant.bindRoot(new windows$convertToInstant());
            // Private, one parameter named row. It is bound after both conversion Vars.
            final Var formatDateTimeResults = windows__init.const__89;
            formatDateTimeResults.setMeta((IPersistentMap)windows__init.const__92);
            formatDateTimeResults.bindRoot(new windows$format_date_time_results());
            // Takes start-date, hinted ZonedDateTime, and cron, hinted String. The Var is private.
            final Var calculateNextLogicalDateAfter = windows__init.const__93;
            calculateNextLogicalDateAfter.setMeta((IPersistentMap)windows__init.const__96);
            calculateNextLogicalDateAfter.bindRoot(new windows$calculate_next_logical_date_after());
            // Public Var. Its doc string says it adds :next_instance to a row, whose timestamps
            // are already Java times, only when a logical next execution time lies in the future.
            // Otherwise the row is left without that field.
            final Var maybeInsertNextInstance = windows__init.const__97;
            maybeInsertNextInstance.setMeta((IPersistentMap)windows__init.const__100);
            maybeInsertNextInstance.bindRoot(new windows$maybe_insert_next_instance());
            // Private, single row parameter.
            final Var maybeTranslateSeriesField = windows__init.const__101;
            maybeTranslateSeriesField.setMeta((IPersistentMap)windows__init.const__104);
            maybeTranslateSeriesField.bindRoot(new windows$maybe_translate_series_field());
            // Private, single row parameter. Bound after maybe-translate-series-field.
            final Var maybeTranslateWindowsFields = windows__init.const__105;
            maybeTranslateWindowsFields.setMeta((IPersistentMap)windows__init.const__108);
            maybeTranslateWindowsFields.bindRoot(new windows$maybe_translate_windows_fields());
            // Private, single row parameter. Bound after every row-level Var above it.
            final Var processWindowRow = windows__init.const__109;
            processWindowRow.setMeta((IPersistentMap)windows__init.const__112);
            processWindowRow.bindRoot(new windows$process_window_row());
            // Public comparator over two rows a and b. Its doc string says nil next_instance
            // entries sort last.
            final Var compareNextInstanceAsc = windows__init.const__113;
            compareNextInstanceAsc.setMeta((IPersistentMap)windows__init.const__116);
            compareNextInstanceAsc.bindRoot(new windows$compare_next_instance_asc());
            // Public two-argument comparator with no doc string in its metadata.
            final Var compareNextInstanceDesc = windows__init.const__117;
            compareNextInstanceDesc.setMeta((IPersistentMap)windows__init.const__120);
            compareNextInstanceDesc.bindRoot(new windows$compare_next_instance_desc());
            // Private; takes rows and a direction. Both comparators are already bound when this
            // Var is set.
            final Var sortByNextInstance = windows__init.const__121;
            sortByNextInstance.setMeta((IPersistentMap)windows__init.const__124);
            sortByNextInstance.bindRoot(new windows$sort_by_next_instance());
            // Private; its one parameter is named base-query.
            final Var joinPatchGroupsToMaintWindows = windows__init.const__125;
            joinPatchGroupsToMaintWindows.setMeta((IPersistentMap)windows__init.const__128);
            joinPatchGroupsToMaintWindows.bindRoot(new windows$join_patch_groups_to_maint_windows());
            // Same shape as the maintenance-window join: private, one base-query parameter.
            final Var joinPatchGroupsToBlackoutWindows = windows__init.const__129;
            joinPatchGroupsToBlackoutWindows.setMeta((IPersistentMap)windows__init.const__132);
            joinPatchGroupsToBlackoutWindows.bindRoot(new windows$join_patch_groups_to_blackout_windows());
            // Doc string: produces sorted, paginated output when sorting by next_instance, a
            // calculated field. That explains why next_instance is absent from the order-by column
            // sets. Parameters are pagination, db, table and associate-patch-groups?.
            final Var handleAgeSortedPaginatedWindowsQuery = windows__init.const__133;
            handleAgeSortedPaginatedWindowsQuery.setMeta((IPersistentMap)windows__init.const__136);
            handleAgeSortedPaginatedWindowsQuery.bindRoot(new windows$handle_age_sorted_paginated_windows_query());
            // Takes one more parameter than the age-sorted variant: allowed-columns, sitting
            // between table and associate-patch-groups?.
            final Var handleStandardPaginatedWindowsQuery = windows__init.const__137;
            handleStandardPaginatedWindowsQuery.setMeta((IPersistentMap)windows__init.const__140);
            handleStandardPaginatedWindowsQuery.bindRoot(new windows$handle_standard_paginated_windows_query());
            // Public predicate Var taking is-permitted? and subject.
            final Var patchGroupViewPermitted = windows__init.const__141;
            patchGroupViewPermitted.setMeta((IPersistentMap)windows__init.const__144);
            patchGroupViewPermitted.bindRoot(new windows$patch_group_view_permitted_QMARK_());
            // Metadata shows the first argument destructured as a map with :keys db and
            // is-permitted?, followed by request. Callers pass a map holding both entries.
            final Var handleListMaintWindows = windows__init.const__145;
            handleListMaintWindows.setMeta((IPersistentMap)windows__init.const__148);
            handleListMaintWindows.bindRoot(new windows$handle_list_maint_windows());
            // Same destructured first argument as the list handler, plus request and window-id.
            final Var handleGetMaintenanceWindow = windows__init.const__149;
            handleGetMaintenanceWindow.setMeta((IPersistentMap)windows__init.const__152);
            handleGetMaintenanceWindow.bindRoot(new windows$handle_get_maintenance_window());
            // Mirrors the maintenance-window getter: a destructured {db, is-permitted?} map, then
            // request and window-id.
            final Var handleGetBlackoutWindow = windows__init.const__153;
            handleGetBlackoutWindow.setMeta((IPersistentMap)windows__init.const__156);
            handleGetBlackoutWindow.bindRoot(new windows$handle_get_blackout_window());
            // Root is the set in const__160. Its metadata, like its maintenance counterpart, has
            // no private flag.
            final Var blackoutWindowOrderByColumns = windows__init.const__157;
            blackoutWindowOrderByColumns.setMeta((IPersistentMap)windows__init.const__159);
            blackoutWindowOrderByColumns.bindRoot(windows__init.const__160);
            // Destructures {db, is-permitted?} and takes request. It is bound after
            // blackout-window-order-by-columns.
            final Var handleListBlackoutWindows = windows__init.const__161;
            handleListBlackoutWindows.setMeta((IPersistentMap)windows__init.const__164);
            handleListBlackoutWindows.bindRoot(new windows$handle_list_blackout_windows());
            ((IFn)new windows$fn__37504()).invoke();
            ((IFn)new windows$fn__37528()).invoke();
            ((IFn)new windows$fn__37553()).invoke();
            ((IFn)new windows$fn__37579()).invoke();
            ((IFn)new windows$fn__37604()).invoke();
            ((IFn)new windows$fn__37628()).invoke();
            ((IFn)new windows$fn__37667()).invoke();
        }
        catch (Throwable undeclared$) {
            // rethrow$ never returns normally. Its RuntimeException return type only lets this
            // line be written as a throw statement.
            throw rethrow$(undeclared$);
        }
    }
    
    static {
        // Both init methods must finish before load(), because load reads every constant field.
        // Any field read while still null would fail with a NullPointerException.
        __init0();
        // Sets the fields from const__100 onward, which load() reads for the later Var
        // definitions.
        __init1();
        // Pushes thread bindings for the current namespace and this class's loader, so that
        // definitions made during load resolve against them.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.windows__init").getClassLoader());
        try {
            // An exception from load propagates out of the static initializer. The finally block
            // still runs first.
            load();
        }
        finally {
            // Pops the bindings pushed by pushNSandLoader. Without this, the calling thread would
            // keep the namespace and loader bindings after loading.
            Var.popThreadBindings();
        }
    }
    
    /**
     * Fills the first block of constants: in-ns, the two symbols, and the Vars and metadata up to
     * maybe-insert-next-instance. RT.var interns each Var in its namespace, creating it if needed,
     * and RT.keyword and Symbol.intern reuse existing instances.
     */
    public static void __init0() {
        // Looks up clojure.core/in-ns by namespace and name strings. The namespace string is
        // hyphenated, while the class and file names use underscores.
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        // Passing null as the namespace part produces an unqualified symbol, as in-ns expects.
        const__1 = (AFn)Symbol.intern((String)null, "galvotor.pe-patching-service.windows");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        // Interns the Var now but leaves it unbound; load() later supplies both its metadata and
        // its root.
        const__3 = (Var)RT.var("galvotor.pe-patching-service.windows", "convert-to-stored-window");
        // Metadata map with :private true, :arglists holding one vector [body], and source
        // position and file entries.
        const__12 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "body")))), (Object)RT.keyword((String)null, "line"), (Object)22, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__13 = (Var)RT.var("galvotor.pe-patching-service.windows", "create-window!");
        const__16 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "table"), Symbol.intern((String)null, "window")))), (Object)RT.keyword((String)null, "line"), (Object)40, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__17 = (Var)RT.var("galvotor.pe-patching-service.windows", "apply-window-defaults");
        const__20 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "body")))), (Object)RT.keyword((String)null, "line"), (Object)47, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__21 = (Var)RT.var("galvotor.pe-patching-service.windows", "validate-blackout-window-name");
        const__24 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "blackout-window-name")), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "blackout-window-name"), Symbol.intern((String)null, "exclude-id")))), (Object)RT.keyword((String)null, "line"), (Object)76, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__25 = (Var)RT.var("galvotor.pe-patching-service.windows", "validate-maint-window-name");
        const__28 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "maint-window-name")), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "maint-window-name"), Symbol.intern((String)null, "exclude-id")))), (Object)RT.keyword((String)null, "line"), (Object)88, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__29 = (Var)RT.var("galvotor.pe-patching-service.windows", "validate-maint-window");
        const__32 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "body")))), (Object)RT.keyword((String)null, "line"), (Object)98, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__33 = (Var)RT.var("galvotor.pe-patching-service.windows", "validate-blackout-window");
        const__36 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "body")))), (Object)RT.keyword((String)null, "line"), (Object)114, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__37 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-create-maint-window");
        // No :private key appears in this metadata, so handle-create-maint-window is public.
        const__40 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)130, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__41 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-update-maint-window");
        const__44 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)181, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__45 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-delete-maint-window");
        const__48 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)218, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__49 = (Var)RT.var("galvotor.pe-patching-service.windows", "validate-log-create-report-blackout-window");
        // The arglists hold a single four-element vector: db, blackout-window-data, user,
        // report-activity-fn.
        const__52 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "blackout-window-data"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "report-activity-fn")))), (Object)RT.keyword((String)null, "line"), (Object)242, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__53 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-create-blackout-window");
        const__56 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)264, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__57 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-update-blackout-window");
        const__60 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)302, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__61 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-delete-blackout-window");
        const__64 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "is-permitted-fn")))), (Object)RT.keyword((String)null, "line"), (Object)341, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__65 = (Var)RT.var("galvotor.pe-patching-service.windows", "pagination-defaults");
        // Holds only position and file entries: no private flag, no arglists, no doc string.
        const__67 = (AFn)RT.map((Object)RT.keyword((String)null, "line"), (Object)365, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        // RT.map builds the map from alternating key and value arguments. Here it produces four
        // string-to-string entries.
        const__68 = (AFn)RT.map((Object)"order_by", (Object)"name", (Object)"order", (Object)"asc", (Object)"limit", (Object)"1000", (Object)"offset", (Object)"0");
        const__69 = (Var)RT.var("galvotor.pe-patching-service.windows", "coerce-pagination-params");
        const__72 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "params")))), (Object)RT.keyword((String)null, "line"), (Object)371, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__73 = (Var)RT.var("galvotor.pe-patching-service.windows", "maintenance-window-order-by-columns");
        // Besides position and file, this map carries a :doc string describing the order-by
        // columns.
        const__76 = (AFn)RT.map((Object)RT.keyword((String)null, "line"), (Object)380, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj", (Object)RT.keyword((String)null, "doc"), (Object)"Database columns user is allowed to order results by");
        // PersistentHashSet.create collects the three keywords into an unordered set, so iteration
        // order need not match argument order.
        const__80 = (AFn)PersistentHashSet.create((Object)RT.keyword((String)null, "description"), (Object)RT.keyword((String)null, "name"), (Object)RT.keyword((String)null, "id"));
        const__81 = (Var)RT.var("galvotor.pe-patching-service.windows", "convertToLocalDate");
        // The parameter symbol d is given a :tag of Date via withMeta. This places a type hint on
        // the argument inside arglists.
        const__84 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, "d")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "Date")))))), (Object)RT.keyword((String)null, "line"), (Object)386, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__85 = (Var)RT.var("galvotor.pe-patching-service.windows", "convertToInstant");
        const__88 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, "t")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "Timestamp")))))), (Object)RT.keyword((String)null, "line"), (Object)391, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__89 = (Var)RT.var("galvotor.pe-patching-service.windows", "format-date-time-results");
        const__92 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "row")))), (Object)RT.keyword((String)null, "line"), (Object)396, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__93 = (Var)RT.var("galvotor.pe-patching-service.windows", "calculate-next-logical-date-after");
        // Tags start-date with ZonedDateTime and cron with String inside one two-element argument
        // vector.
        const__96 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, "start-date")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "ZonedDateTime"))), ((IObj)Symbol.intern((String)null, "cron")).withMeta((IPersistentMap)RT.map((Object)RT.keyword((String)null, "tag"), (Object)Symbol.intern((String)null, "String")))))), (Object)RT.keyword((String)null, "line"), (Object)404, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        // Last assignment in __init0. Its metadata map is the first assignment in __init1, so both
        // methods must run for this Var to be complete.
        const__97 = (Var)RT.var("galvotor.pe-patching-service.windows", "maybe-insert-next-instance");
    }
    
    /**
     * Fills the remaining constants, from the metadata of maybe-insert-next-instance through
     * handle-list-blackout-windows.
     */
    public static void __init1() {
        // Doc string for maybe-insert-next-instance. It requires timestamps already converted from
        // SQL times to Java times and says :next_instance is added only when a future next
        // execution time exists.
        const__100 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "row")))), (Object)RT.keyword((String)null, "doc"), (Object)"Given a result row from the database, with the timestamps converted from sql times to java times\n   potentially modify the row by adding a `:next_instance` field if there is a logical next execution\n   time in the future. If there is not a logical next time, the field is not added.", (Object)RT.keyword((String)null, "line"), (Object)411, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__101 = (Var)RT.var("galvotor.pe-patching-service.windows", "maybe-translate-series-field");
        const__104 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "row")))), (Object)RT.keyword((String)null, "line"), (Object)452, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__105 = (Var)RT.var("galvotor.pe-patching-service.windows", "maybe-translate-windows-fields");
        const__108 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "row")))), (Object)RT.keyword((String)null, "line"), (Object)463, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__109 = (Var)RT.var("galvotor.pe-patching-service.windows", "process-window-row");
        const__112 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "row")))), (Object)RT.keyword((String)null, "line"), (Object)471, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__113 = (Var)RT.var("galvotor.pe-patching-service.windows", "compare-next-instance-asc");
        // Doc string of compare-next-instance-asc: sorts rows by next_instance ascending and
        // places nil entries last.
        const__116 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "a"), Symbol.intern((String)null, "b")))), (Object)RT.keyword((String)null, "doc"), (Object)"Compare two database rows for a window, sorting by `next_instance ascending.\n  Put nil entries last", (Object)RT.keyword((String)null, "line"), (Object)483, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__117 = (Var)RT.var("galvotor.pe-patching-service.windows", "compare-next-instance-desc");
        const__120 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "a"), Symbol.intern((String)null, "b")))), (Object)RT.keyword((String)null, "line"), (Object)506, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__121 = (Var)RT.var("galvotor.pe-patching-service.windows", "sort-by-next-instance");
        // Private, arglists [rows direction]. How direction is chosen lies in the bound function,
        // not here.
        const__124 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "rows"), Symbol.intern((String)null, "direction")))), (Object)RT.keyword((String)null, "line"), (Object)510, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__125 = (Var)RT.var("galvotor.pe-patching-service.windows", "join-patch-groups-to-maint-windows");
        const__128 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "base-query")))), (Object)RT.keyword((String)null, "line"), (Object)515, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__129 = (Var)RT.var("galvotor.pe-patching-service.windows", "join-patch-groups-to-blackout-windows");
        const__132 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "base-query")))), (Object)RT.keyword((String)null, "line"), (Object)525, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__133 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-age-sorted-paginated-windows-query");
        // Doc string marks next_instance as a calculated field, and the arglists end with the flag
        // associate-patch-groups?.
        const__136 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "pagination"), Symbol.intern((String)null, "db"), Symbol.intern((String)null, "table"), Symbol.intern((String)null, "associate-patch-groups?")))), (Object)RT.keyword((String)null, "doc"), (Object)"Produce sorted paginated output when sorting by `next_instance` which is\n  a calculated field", (Object)RT.keyword((String)null, "line"), (Object)535, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__137 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-standard-paginated-windows-query");
        // Parameter vector pagination, db, table, allowed-columns, associate-patch-groups?. It is
        // the only handler whose metadata receives the allowed column set as an argument.
        const__140 = (AFn)RT.map((Object)RT.keyword((String)null, "private"), (Object)Boolean.TRUE, (Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "pagination"), Symbol.intern((String)null, "db"), Symbol.intern((String)null, "table"), Symbol.intern((String)null, "allowed-columns"), Symbol.intern((String)null, "associate-patch-groups?")))), (Object)RT.keyword((String)null, "line"), (Object)567, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__141 = (Var)RT.var("galvotor.pe-patching-service.windows", "patch-group-view-permitted?");
        const__144 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "subject")))), (Object)RT.keyword((String)null, "line"), (Object)598, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__145 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-list-maint-windows");
        // The first arglist element is itself a map, {:keys [db is-permitted?]}, which describes a
        // destructured argument rather than a plain symbol.
        const__148 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(RT.map((Object)RT.keyword((String)null, "keys"), (Object)Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), (Object)RT.keyword((String)null, "line"), (Object)602, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__149 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-get-maintenance-window");
        // Same destructuring map as the list handler, followed by request and window-id.
        const__152 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(RT.map((Object)RT.keyword((String)null, "keys"), (Object)Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "window-id")))), (Object)RT.keyword((String)null, "line"), (Object)619, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__153 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-get-blackout-window");
        const__156 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(RT.map((Object)RT.keyword((String)null, "keys"), (Object)Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "window-id")))), (Object)RT.keyword((String)null, "line"), (Object)640, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
        const__157 = (Var)RT.var("galvotor.pe-patching-service.windows", "blackout-window-order-by-columns");
        const__159 = (AFn)RT.map((Object)RT.keyword((String)null, "line"), (Object)661, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj", (Object)RT.keyword((String)null, "doc"), (Object)"Database columns user is allowed to order results by");
        // Built independently of const__80 but with equal contents, so the two sets compare equal.
        const__160 = (AFn)PersistentHashSet.create((Object)RT.keyword((String)null, "description"), (Object)RT.keyword((String)null, "name"), (Object)RT.keyword((String)null, "id"));
        const__161 = (Var)RT.var("galvotor.pe-patching-service.windows", "handle-list-blackout-windows");
        // Last constant set before load(). Any Var added to load() needs its own Var and metadata
        // fields filled in one of the init methods.
        const__164 = (AFn)RT.map((Object)RT.keyword((String)null, "arglists"), (Object)PersistentList.create((List)Arrays.asList(Tuple.create(RT.map((Object)RT.keyword((String)null, "keys"), (Object)Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), (Object)RT.keyword((String)null, "line"), (Object)667, (Object)RT.keyword((String)null, "column"), (Object)1, (Object)RT.keyword((String)null, "file"), (Object)"galvotor/pe_patching_service/windows.clj");
    }
    
    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as-is, with no wrapping,
        // even when it is a checked exception.
        throw (T) thrown;
    }
}

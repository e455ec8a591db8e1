package com.veltenor.ai;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import javax.sql.DataSource;

import org.postgresql.ds.PGSimpleDataSource;

import standin.StandIns;

/**
 * What the tests share: the test database, read from the PG* variables with the defaults that
 * .ci/start-postgres uses, and the stand-ins on the sample data, started once on a free port.
 */
public final class TestSupport {
  /**
   * Started when the class loads, once per JVM, so all test classes share one server and its
   * recorded chat requests.
   */
  public static final StandIns STAND_INS = startStandIns();

  private TestSupport() {}

  private static StandIns startStandIns() {
    try {
      // Port 0 lets the system pick a free port, so URLs must come from STAND_INS.url. The data
      // path is relative to the working directory.
      return StandIns.start(0, Path.of("stubs/data"));
    } catch (IOException e) {
      // A static initializer cannot throw checked exceptions, so the IOException is wrapped and
      // the class then fails to load.
      throw new UncheckedIOException(e);
    }
  }

  public static DataSource dataSource() {
    PGSimpleDataSource dataSource = new PGSimpleDataSource();
    dataSource.setServerNames(new String[] {env("PGHOST", "localhost")});
    dataSource.setPortNumbers(new int[] {Integer.parseInt(env("PGPORT", "55432"))});
    dataSource.setDatabaseName(env("PGDATABASE", "veltenor_ai"));
    dataSource.setUser(env("PGUSER", "veltenor"));
    dataSource.setPassword(env("PGPASSWORD", "veltenor"));
    return dataSource;
  }

  /**
   * A config whose chat API and services are the stand-ins.
   */
  public static ServiceConfig config() {
    ServiceConfig config = new ServiceConfig("test-key");
    config.setLlmUrl(STAND_INS.url("/v1"));
    config.setConsoleUrl(STAND_INS.url("/console"));
    config.setServerUrl(STAND_INS.url("/server"));
    config.setOrchestratorUrl(STAND_INS.url("/orchestrator"));
    config.setPuppetDBUrl(STAND_INS.url("/puppetdb"));
    config.setCodeManagerUrl(STAND_INS.url("/codemanager"));
    config.setForgeUrl(STAND_INS.url("/forge"));
    return config;
  }

  private static String env(String name, String fallback) {
    String value = System.getenv(name);
    // An empty variable counts as unset and takes the fallback.
    return value == null || value.isEmpty() ? fallback : value;
  }
}

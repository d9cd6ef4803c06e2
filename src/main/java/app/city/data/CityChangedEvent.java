package app.city.data;

/** Switches the weather source of every saved city (reloads them all). */
public final class CityChangedEvent implements Runnable {
    public final int dataSource;

    public CityChangedEvent(int dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        LocationRepository.setDataSource(dataSource);
    }
}

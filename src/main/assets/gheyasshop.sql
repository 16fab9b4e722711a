-- Schema of gheyasshop.db at version 723, run by DatabaseHelper2.onCreate when no database file
-- was copied. Tables are named after the model classes and their columns after the fields
-- (com.cyridex.gheyasintegrated.data.source.local.db.model); Factor, RizFactor, Trs_SanadS,
-- Trs_Rizsanad, Khz_Sandogh and Money keep the shape DatabaseHelper.upgradeSchema gives them.
-- The rows are those upgradeSchema leaves in a database that passed through every version.

CREATE TABLE [Factor] (
    [Code] integer NOT NULL,
    [CodeUser] nvarchar(50) COLLATE NOCASE,
    [Code_Tarafh] integer NOT NULL,
    [DateF] nvarchar(10) COLLATE NOCASE,
    [Date_Reg] nvarchar(10) COLLATE NOCASE,
    [Date_Edit] nvarchar(10) COLLATE NOCASE,
    [StateSanad] smallint NOT NULL,
    [State] integer NOT NULL,
    [Tozihat] nvarchar(200) COLLATE NOCASE,
    [AddressTahvilKala] nvarchar(300) COLLATE NOCASE,
    [AddressTahvilFactor] nvarchar(300) COLLATE NOCASE,
    [KarParDaz] nvarchar(300) COLLATE NOCASE,
    [BazarYab] integer,
    [MablagBazarYab] integer,
    [Takhfif] integer,
    [Picture] blob(2147483647),
    [Gatee] bit NOT NULL DEFAULT 0,
    [CodeUserInsert] integer,
    [CodeUserUpdate] integer,
    [CodeUserGhatie] integer,
    [SaveCase] nvarchar(300) COLLATE NOCASE,
    [InsertTime] nvarchar(10) COLLATE NOCASE,
    [EditTime] nvarchar(10) COLLATE NOCASE,
    [CodeHsSanad] integer,
    [CodeMhazineh] integer,
    [IsSanadUpdated] bit NOT NULL DEFAULT 0,
    [MablaghAvarez] numeric,
    [MablaghMaliat] numeric,
    [Code_Hs_Sanad_An] integer,
    [SalMali] smallint NOT NULL,
    [CodeAnbarMoghabel] smallint,
    [CustomerDesc] nvarchar(200) COLLATE NOCASE,
    [ID] integer NOT NULL,
    [CodeSandogh] integer,
    [IsEbtal] bit,
    [SeriFactor] SMALLINT,
    [CodeOwnerShobeh] BIGINT,
    [ParentState] integer);

CREATE INDEX [Factor_Ix_Factor1] ON [Factor]([SalMali] DESC, [DateF] DESC);

CREATE UNIQUE INDEX [Factor_IX_Factor] ON [Factor]([ID] DESC, [SalMali] DESC, [State] DESC);

CREATE INDEX [Factor_IX_Factor_Salmali] ON [Factor]([SalMali] DESC, [State] DESC);

CREATE INDEX [Factor_Ix_Factor_State] ON [Factor]([Code_Tarafh] DESC, [Code] DESC, [SalMali] DESC, [State] DESC);

CREATE TABLE [RizFactor] (
    [Code] integer PRIMARY KEY AUTOINCREMENT NOT NULL,
    [Factor_No] integer NOT NULL,
    [Code_Anbar] integer NOT NULL,
    [Code_kala] integer NOT NULL,
    [Code_Unit] integer NOT NULL,
    [Qty] float NOT NULL,
    [Fi_forush] float,
    [Tozihat] nvarchar(100) COLLATE NOCASE,
    [Active_No] nvarchar(100) COLLATE NOCASE,
    [Active_Date] nvarchar(10) COLLATE NOCASE,
    [Tadad_Basteh] float DEFAULT 0,
    [Takhfif_Riz] float DEFAULT 0,
    [GeymatTamamShodeh] float,
    [SalMali] smallint NOT NULL,
    [MablaghMaliyat] float,
    [MablaghAvarez] float,
    [CodeRizMabna] integer,
    [Code_SrvPerson] integer,
    [Code_Hs_SanadAn] integer,
    [SumMablagh] float,
    [Fi] float,
    [CanBeMabna] bit DEFAULT 1);

CREATE TABLE [Trs_SanadS] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    [CodeAtfSanad] INTEGER,
    [Salmali] SMALLINT,
    [Date] VARCHAR(10) COLLATE NOCASE,
    [CodeHs_Sanad] INTEGER,
    [IsUpdated] BOOLEAN NOT NULL DEFAULT 0,
    [RegDate] VARCHAR(10) COLLATE NOCASE,
    [Usercode] INTEGER,
    [Summery] nvarchar(500) COLLATE NOCASE,
    [FactorCode] INTEGER);

CREATE TABLE [Trs_Rizsanad] (
    [CodeRiz] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    [CodeSanads] INTEGER NOT NULL,
    [CodeBank] INTEGER,
    [CodeSandog] INTEGER,
    [CodeTarafHesab] INTEGER NOT NULL,
    [CodeMoain] INTEGER,
    [CodeTafsil] INTEGER,
    [CodeMarkazHazineh] INTEGER,
    [Date_Paygri] VARCHAR,
    [Code_Paygri] NVARCHAR(50),
    [Sumery] NVARCHAR(500),
    [Code_Check_Dar] INTEGER,
    [Code_Check_Par] INTEGER,
    [CodemabnaRiz] INTEGER,
    [CodeProject] INTEGER,
    [CodeLinkRiz] INTEGER,
    [CodeNoeAmaliyat] INTEGER NOT NULL,
    [CodeHazinehDaramad] INTEGER,
    [Mablagh] INTEGER DEFAULT 0,
    [StateCheque] INTEGER,
    FOREIGN KEY([CodeSanads]) REFERENCES Trs_SanadS([Code]),
    FOREIGN KEY([CodeBank]) REFERENCES BANK([Code]),
    FOREIGN KEY([CodeSandog]) REFERENCES Khz_Sandogh([Code]),
    FOREIGN KEY([CodeTarafHesab]) REFERENCES TarafH([Code]));

CREATE TABLE [Khz_Sandogh] (
    [Code] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    [HesabNo] NVARCHAR(50) COLLATE NOCASE,
    [Name] NVARCHAR(300) COLLATE NOCASE,
    [Tozihat] NVARCHAR(300) COLLATE NOCASE,
    [HesabChkNz] NVARCHAR(50) COLLATE NOCASE,
    [HesabChkBr] NVARCHAR(50) COLLATE NOCASE,
    [CodeUser] INTEGER);

CREATE TABLE [Money] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR(50),
    [IsDecimal] BOOLEAN DEFAULT 0,
    [Symbol] NVARCHAR(30),
    [IsActive] BOOLEAN DEFAULT 0);

CREATE TABLE [BANK] (
    [Address] NVARCHAR,
    [HesabModatDar] NVARCHAR,
    [Hesab_DarJaryan] NVARCHAR,
    [Name] NVARCHAR,
    [Name_Shobe] NVARCHAR,
    [NoeeHesab] NVARCHAR,
    [Tozihat] NVARCHAR,
    [irBankCode] INTEGER,
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [HesabNaghdi] NVARCHAR,
    [PosType] INTEGER,
    [PortName] NVARCHAR,
    [accountNo] NVARCHAR,
    [creditCardNo] NVARCHAR,
    [shabaCode] NVARCHAR,
    [PortSpeed] INTEGER,
    [TelPhon] NVARCHAR,
    [ParentCode] INTEGER);

CREATE TABLE [CHAK] (
    [HavalaKard] BOOLEAN,
    [MarkazHazineh] INTEGER,
    [ProjectNo] INTEGER,
    [SerialCheque] INTEGER,
    [State] INTEGER,
    [Chk_No] INTEGER,
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Code_Dastachak] INTEGER,
    [Code_TarafH] INTEGER,
    [Date_Sabt] NVARCHAR,
    [Date_Sodor] NVARCHAR,
    [Date_Vosul] NVARCHAR,
    [Summery] NVARCHAR,
    [Tozihat] NVARCHAR,
    [Mablagh] FLOAT);

CREATE TABLE [DASTACHAK] (
    [AzNo] INTEGER,
    [BigOrNo] INTEGER,
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Code_Bank] INTEGER,
    [Name] NVARCHAR,
    [Tozihat] NVARCHAR,
    [TaNo] INTEGER,
    [PrintForm] NVARCHAR);

CREATE TABLE [Gn_CompanyInfo] (
    [Name] NVARCHAR,
    [IsHaghighi] BOOLEAN,
    [LogoImage] BLOB,
    [SealImage] BLOB,
    [SoftWareName] NVARCHAR,
    [WebUserName] NVARCHAR,
    [WebUserPass] NVARCHAR,
    [AddressSherkat] NVARCHAR,
    [CodeEghtesadi] NVARCHAR,
    [CodeMelli] NVARCHAR,
    [EmailSherkat] NVARCHAR,
    [PostalCode] NVARCHAR,
    [TelNo] NVARCHAR,
    [TelSherkat] NVARCHAR,
    [Tozihat] NVARCHAR,
    [URL] NVARCHAR);

CREATE TABLE [HS_ChequeProps] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [CodeTarafH] INTEGER,
    [ChkNo] NVARCHAR,
    [DateSabt] NVARCHAR,
    [DateSarResid] NVARCHAR,
    [DateVosol] NVARCHAR,
    [DateDaryaft] NVARCHAR,
    [NameBank] NVARCHAR,
    [Mablagh] FLOAT,
    [NameShobeh] NVARCHAR,
    [LastState] INTEGER,
    [CheckType] INTEGER,
    [Tozihat] NVARCHAR,
    [LastModifyDate] NVARCHAR,
    [SerialMadrakEtc] NVARCHAR,
    [NameTarafhEtc] NVARCHAR,
    [TelEtc] NVARCHAR,
    [AddressEtc] NVARCHAR);

CREATE TABLE [Kala] (
    [Gafaseh] NVARCHAR,
    [HasPourcent] BOOLEAN,
    [IsBarcodeVazni] BOOLEAN,
    [IsServices] BOOLEAN,
    [KalaShExtCols1] NVARCHAR,
    [KalaShExtCols2] NVARCHAR,
    [KalaShExtCols3] NVARCHAR,
    [KalaShExtCols4] NVARCHAR,
    [KalaShExtCols5] NVARCHAR,
    [KalaShExtCols6] NVARCHAR,
    [KalaShExtCols7] NVARCHAR,
    [KalaShExtCols8] NVARCHAR,
    [KalaShExtCols9] NVARCHAR,
    [KalaShExtCols10] NVARCHAR,
    [Made] NVARCHAR,
    [Model] NVARCHAR,
    [No_Fany] NVARCHAR,
    [PPC_Kh] INTEGER,
    [VahedHajm] NVARCHAR,
    [BuyPrice] FLOAT,
    [VahedVazn] NVARCHAR,
    [Sefaresh_Min] FLOAT,
    [Sefaresh_Max] FLOAT,
    [Sefaresh_Sagf] FLOAT,
    [Unit] INTEGER,
    [ParentCode] INTEGER,
    [mashmol_Maleyat] BOOLEAN,
    [Mashmol_Avarez] BOOLEAN,
    [PicThumb] BLOB,
    [Name] NVARCHAR,
    [Shenaseh] NVARCHAR,
    [Code_grp] INTEGER,
    [EshopPrice] FLOAT,
    [Cover_Price] INTEGER,
    [L_Name] NVARCHAR,
    [CanSale] BOOLEAN,
    [Tozihat] NVARCHAR,
    [IsInEshop] BOOLEAN,
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name_Basteh] NVARCHAR);

CREATE TABLE [Kala_Category] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR,
    [IsVisible] BOOLEAN);

CREATE TABLE [Kala_Grp] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR,
    [ParentCode] INTEGER,
    [ParentDesc] NVARCHAR,
    [ID] NVARCHAR,
    [Model] NVARCHAR,
    [Made] NVARCHAR,
    [Gafaseh] NVARCHAR,
    [Unit] NVARCHAR,
    [Tozihat] NVARCHAR,
    [Sefaresh_Sagf] NVARCHAR,
    [Sefaresh_Min] NVARCHAR,
    [Sefaresh_Max] NVARCHAR,
    [No_Fany] NVARCHAR,
    [L_Name] NVARCHAR,
    [Code_grp] INTEGER,
    [IsServices] BOOLEAN);

CREATE TABLE [Kala_Unit] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR,
    [ParentCode] INTEGER,
    [Model] NVARCHAR,
    [Made] NVARCHAR,
    [Gafaseh] NVARCHAR,
    [Unit] NVARCHAR,
    [Tozihat] NVARCHAR,
    [Sefaresh_Sagf] NVARCHAR,
    [Sefaresh_Min] NVARCHAR,
    [Sefaresh_Max] NVARCHAR,
    [No_Fany] NVARCHAR,
    [L_Name] NVARCHAR,
    [Code_grp] INTEGER,
    [Type] INTEGER);

CREATE TABLE [LUsers] (
    [UserCode] INTEGER,
    [UserName] NVARCHAR,
    [PassWord] NVARCHAR,
    [IsActiveUser] BOOLEAN,
    [IsAdminUser] BOOLEAN,
    [Reg_Date] NVARCHAR,
    [State] INTEGER,
    [CodeTarafH] INTEGER,
    [Tozihat] NVARCHAR,
    [UserTelNo] NVARCHAR,
    [MyShareMessage] NVARCHAR,
    [SqlUserName] NVARCHAR,
    [SqlPassword] NVARCHAR,
    [email] NVARCHAR,
    [SignatureImage] BLOB,
    [PicThumb] BLOB,
    [EncryptedPass] BOOLEAN);

CREATE TABLE [TarafH] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR,
    [CompanyName] NVARCHAR,
    [CodeGrp] INTEGER,
    [Address] NVARCHAR,
    [Famil] NVARCHAR,
    [TelPhone] NVARCHAR,
    [PPC_Th] INTEGER,
    [Fname] NVARCHAR,
    [MobileNo] NVARCHAR,
    [CodeEgtesadi] NVARCHAR,
    [Jensiat] NVARCHAR,
    [BirthDate] NVARCHAR,
    [CodeMelli] NVARCHAR,
    [Email] NVARCHAR,
    [NoeeTarafH] INTEGER,
    [Fax] NVARCHAR,
    [Moain_No] INTEGER,
    [Hesab_No] INTEGER,
    [LatinName] NVARCHAR,
    [Tozihat] NVARCHAR,
    [Date_] NVARCHAR,
    [AddressTahvilKala] NVARCHAR,
    [AddressTahvilFactor] NVARCHAR,
    [PassNo] NVARCHAR,
    [CodePosti] NVARCHAR,
    [CityCode] INTEGER,
    [IsHaghighi] BOOLEAN,
    [IsCustomer] BOOLEAN,
    [IsSupplier] BOOLEAN,
    [IsSeller] BOOLEAN,
    [IsPersonel] BOOLEAN,
    [PicThumb] BLOB,
    [RegDate_Th] NVARCHAR,
    [HasPriceList1] BOOLEAN,
    [HasPriceList2] BOOLEAN,
    [HasPriceList3] BOOLEAN,
    [HasPriceList4] BOOLEAN,
    [HasPriceList5] BOOLEAN,
    [HasPriceList6] BOOLEAN,
    [TelPhoneZarori] NVARCHAR,
    [VaziatTahol] NVARCHAR,
    [ShomareHesab] NVARCHAR,
    [ShenaseBanki] NVARCHAR,
    [Takhfif] INTEGER);

CREATE TABLE [AudienceGroup] (
    [Code] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Name] NVARCHAR,
    [Summary] NVARCHAR,
    [IsAllUserCredit] BOOLEAN);

CREATE TABLE [HS_SalMali] (
    [Code] INTEGER PRIMARY KEY,
    [Tozihat] NVARCHAR,
    [Start_Date] NVARCHAR,
    [End_Date] NVARCHAR,
    [IsReadOnly] BOOLEAN,
    [IsActive] BOOLEAN);

CREATE TABLE [Sl_DefaultElements] (
    [CodeRiz] INTEGER PRIMARY KEY AUTOINCREMENT,
    [Radif] INTEGER,
    [TypeName] NVARCHAR,
    [Qty] NVARCHAR,
    [StateSabt] INTEGER,
    [SalMali] INTEGER);

CREATE TABLE [FactorTypes] (
    [Code] INTEGER PRIMARY KEY,
    [CodeMoadel] INTEGER);

INSERT INTO HS_SalMali(Code, Tozihat, Start_Date, End_Date, IsReadOnly, IsActive) VALUES
    (97, '97', '1397/01/01', '1397/12/29', 0, 1),
    (98, '98', '1398/01/01', '1398/12/29', 0, 1),
    (99, '99', '1399/01/01', '1399/12/30', 0, 1),
    (1400, '1400', '1400/01/01', '1400/12/30', 0, 1),
    (1401, '1401', '1401/01/01', '1401/12/30', 0, 1),
    (1402, '1402', '1402/01/01', '1402/12/29', 0, 1),
    (1403, '1403', '1403/01/01', '1403/12/30', 0, 1);

INSERT INTO HS_SalMali(Code, Tozihat, Start_Date, End_Date, IsReadOnly) VALUES (1404, 1404, '1404/01/01', '1404/12/29', 0);

INSERT INTO Sl_DefaultElements(CodeRiz, Radif, TypeName, Qty, StateSabt, SalMali) VALUES
    (10, 10, 'مالیات', '6%', 1, 98),
    (11, 11, 'عوارض', '3%', 1, 98),
    (12, 12, 'مالیات', '6%', 1, 99),
    (13, 13, 'عوارض', '3%', 1, 99),
    (14, 14, 'مالیات', '6%', 1, 1400),
    (15, 15, 'عوارض', '3%', 1, 1400),
    (16, 16, 'مالیات', '6%', 1, 1401),
    (17, 17, 'عوارض', '3%', 1, 1401),
    (18, 18, 'مالیات', 0, 1, 1402),
    (19, 19, 'عوارض', 9, 1, 1402),
    (20, 20, 'مالیات', 0, 1, 1403),
    (21, 21, 'عوارض', 9, 1, 1403),
    (22, 22, 'مالیات', 10, 1, 1404),
    (23, 23, 'عوارض', 0, 1, 1404),
    (24, 24, 'مالیات', 12, 1, 1405),
    (25, 25, 'عوارض', 0, 1, 1405);

INSERT INTO Money(Name, IsDecimal, Symbol, IsActive) VALUES
    ('ریال', 0, 'ریال', 1),
    ('تومان', 0, 'تومان', 0),
    ('دلار', 1, 'USD', 0),
    ('یورو', 1, 'EUR', 0),
    ('درهم', 1, 'ADE', 0),
    ('لیر', 1, 'TRY', 0),
    ('یوآن', 1, 'CNY', 0),
    ('درام', 1, 'AMD', 0);

INSERT INTO Khz_Sandogh(Code, HesabNo, Name) VALUES (1, '1', 'صندوق');

INSERT INTO FactorTypes(Code, CodeMoadel) VALUES (2, 1), (1, 2), (8, 10), (7, 13), (17, 20);
